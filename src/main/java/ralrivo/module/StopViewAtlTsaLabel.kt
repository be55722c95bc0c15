/*
 * Composes one Text built from the localized key "View ATL TSA Wait Times" and returns a
 * successful ComposeResult.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text

internal class StopViewAtlTsaLabel {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        Text(LocalizedStringKey("View ATL TSA Wait Times")).Compose(composectx)
        return ComposeResult.ok
    }
}
