/*
 * Draws the bookmark icon at font size 28 with a minimum width of 40, filled when BookmarkManager
 * already contains the view's myBookmarkPrimitive and outlined otherwise.
 */
package ralrivo.module

import androidx.compose.runtime.Composer

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image

internal class BookmarkIconContent(private val view: TrainStopView):  Function3<ComposeContext, Composer, Int, ComposeResult> {
    override operator fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(1187334354)
        // The containment check runs each time this content is composed, so the icon reflects the
        // manager state at that moment.
        Image(if (BookmarkManager.containsBookmarkPrimitive(view.myBookmarkPrimitive)) "bookmark.fill" else "bookmark").font(Font.system(28.0)).frame(minWidth = 40.0).Compose(composectx, composer, 0x40 or (changed and 0xe))
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
