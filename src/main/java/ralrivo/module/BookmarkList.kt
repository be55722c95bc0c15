/*
 * Lists the manager's bookmarks as rows and sends reorder and swipe-delete gestures back to that
 * same manager.
 */
package ralrivo.module

import androidx.compose.runtime.remember
import skip.lib.IntSet
import skip.lib.Tuple2
import skip.lib.dictionaryOf
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ForEach
import skip.ui.View

internal class BookmarkList: View {
    private val view: BookmarksView

    constructor(view: BookmarksView) {
        this.view = view
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            ForEach(view.manager.bookmarks) { bookmark ->
                BookmarkRow(bookmark = bookmark)
            }.onMove(remember<(IntSet, Int) -> Unit>(view) { { src, i -> view.manager.move(src, i) } }).onDelete(remember<(IntSet) -> Unit>(view) { { idx ->
                try {
                    view.manager.remove(idx)
                } finally {
                    // Sent in finally, so the signal goes out even if remove throws, and the
                    // exception still propagates afterwards.
                    Analytics.send(signal = "app_RemoveBookmark", parameters = dictionaryOf(Tuple2("bookmarkType", "bookmark")))
                }
            } }).Compose(composectx)
            ComposeResult.ok
        }
    }
}
