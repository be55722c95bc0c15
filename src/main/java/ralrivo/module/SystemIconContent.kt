/*
 * Draws the octagon warning symbol for system alerts, at size 30 in a 44 by 44 frame.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.Font
import skip.ui.Image
import skip.ui.View

internal object SystemIconContent: View {
    @Composable override fun ComposeContent(context: ComposeContext) {
        Image(systemName = "exclamationmark.octagon.fill").font(Font.system(size = 30.0)).frame(width = 44.0, height = 44.0).Compose(context)
    }
}
