/*
 * Draws the bus icon with a small red exclamation badge. CancellationCountHeader places both
 * images in a ZStack aligned at the top-leading corner.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.lib.CGSize
import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image

/**
 * A shared object with no state, so every header reuses it.
 */
internal object ExclamationBadgeContent: (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        // Both images are composed with (changed and 14) or 64, because the infix operators apply
        // left to right. For a changed of 3 that is 2 or 64, which gives 66.
        composer.startReplaceGroup(-1438031696)
        // The fixed 44 by 44 frame keeps the badge's negative offset tied to the same corner
        // whatever size the bus glyph draws at.
        Image("bus").font(Font.system(30.0)).frame(width = 44.0, height = 44.0).Compose(composectx, composer, changed and 14 or 64)
        // Red badge drawn over the top-left corner of the bus icon
        Image(systemName = "exclamationmark.circle.fill").foregroundStyle(Color.red).font(Font.system(12.0)).offset(CGSize(-5.0, -5.0)).Compose(composectx, composer, changed and 14 or 64)
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
