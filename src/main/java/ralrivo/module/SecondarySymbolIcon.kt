/*
 * Draws the given symbol in a 44 by 44 frame, with a smaller warning badge on top of it.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.Font
import skip.ui.Image
import skip.ui.View
import skip.lib.CGSize

internal class SecondarySymbolIcon(
    val secondarySymbol: String,
) : View {
    @Composable override fun ComposeContent(context: ComposeContext) {
        Image(systemName = secondarySymbol).font(Font.system(size = 30.0)).frame(width = 44.0, height = 44.0).Compose(context)
        // Small warning badge drawn over the top-leading corner of the symbol
        Image(systemName = "exclamationmark.triangle.fill")
            .font(Font.system(size = 20.0))
            .offset(CGSize(width = -5.0, height = -5.0)).Compose(context)
    }
}
