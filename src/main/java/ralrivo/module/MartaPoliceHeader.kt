/*
 * Shows the police heading as one localized Text whose literal is also its localization key, so
 * rewording it needs matching translation entries.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

internal object MartaPoliceHeader : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        Text(LocalizedStringKey("MARTA Police")).Compose(composectx)
        return ComposeResult.ok
    }
}
