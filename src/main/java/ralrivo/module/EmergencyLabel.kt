/*
 * Emits a phone icon and then the emergency text as two sibling views, leaving their arrangement
 * to whichever container composes it.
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

internal object EmergencyLabel : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        Image(systemName = "phone").font(Font.system(size = 20.0)).frame(width = 44.0, height = 30.0).Compose(composectx)
        // The embedded \n splits the caption and the number onto two lines.
        Text(LocalizedStringKey("Emergency:\n(404) 848-4911")).Compose(composectx)
        return ComposeResult.ok
    }
}
