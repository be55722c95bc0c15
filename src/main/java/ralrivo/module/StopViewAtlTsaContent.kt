/*
 * Composes an ATLTSAView into the given context and reports success.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.ComposeResult

internal class StopViewAtlTsaContent {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        ATLTSAView().Compose(composectx)
        return ComposeResult.ok
    }
}
