/*
 * Shows the mobility heading as one localized Text, whose literal also serves as the localization
 * key, so rewording it changes the lookup.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

internal object MartaMobilityHeader : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        Text(LocalizedStringKey("MARTA Mobility")).Compose(composectx)
        return ComposeResult.ok
    }
}
