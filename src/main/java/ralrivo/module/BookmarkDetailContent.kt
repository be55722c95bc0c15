/*
 * Shows one saved bookmark by passing it, with this view's own compose context, to
 * BookmarkTypeContent, which picks the layout for the bookmark's kind.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.View

internal class BookmarkDetailContent: View {
    private val bookmark: Bookmark

    constructor(bookmark: Bookmark) {
        this.bookmark = bookmark
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            BookmarkTypeContent(bookmark = bookmark, composectx = composectx).Compose(composectx)
            ComposeResult.ok
        }
    }
}
