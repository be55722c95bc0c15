/*
 * Composable that emits a single localized "Domestic" text view and reports success to the
 * composing context.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text

internal object DomesticTitle {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        Text(LocalizedStringKey("Domestic")).Compose(composectx)
        return ComposeResult.ok
    }
}
