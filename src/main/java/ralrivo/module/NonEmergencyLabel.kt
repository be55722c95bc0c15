/*
 * Emits a phone icon and the non-emergency text as sibling views, which NonEmergencyRow's HStack
 * then arranges.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

internal object NonEmergencyLabel : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        Image(systemName = "phone").font(Font.system(size = 20.0)).frame(width = 44.0, height = 30.0).Compose(composectx)
        // The \n puts the caption and the number on separate lines beside the icon.
        Text(LocalizedStringKey("Non-Emergency:\n(404) 848-4900")).Compose(composectx)
        return ComposeResult.ok
    }
}
