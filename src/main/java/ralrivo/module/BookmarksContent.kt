/*
 * Shows the bookmarks screen: with no bookmarks it shows the padded empty-state message, otherwise
 * a plain-styled List of BookmarkList rows.
 */
package ralrivo.module

import androidx.compose.runtime.remember
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.List
import skip.ui.ListStyle
import skip.ui.VStack
import skip.ui.View

internal class BookmarksContent: View {
    private val view: BookmarksView

    constructor(view: BookmarksView) {
        this.view = view
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            if (view.manager.bookmarks.count == 0) { VStack { EmptyBookmarksContent }.padding().Compose(composectx) }
            else { List(content = remember<() -> View>(view) { { BookmarkList(view = view) } }).listStyle(ListStyle.plain).Compose(composectx) }
            ComposeResult.ok
        }
    }
}
