/*
 * Draws the same warning triangle as the null-type icon, used when an alert's type has no
 * secondary symbol.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.Font
import skip.ui.Image
import skip.ui.View

internal object UnknownSymbolIcon : View {
    @Composable override fun ComposeContent(context: ComposeContext) {
        Image(systemName = "exclamationmark.triangle.fill").font(Font.system(size = 30.0)).frame(width = 44.0, height = 44.0).Compose(context)
    }
}
