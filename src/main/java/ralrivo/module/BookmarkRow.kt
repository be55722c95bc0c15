/*
 * Renders one bookmark row by wrapping BookmarkDetailContent in a Group; the row adds no data or
 * layout of its own and is what BookmarkList builds for each bookmark.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Group
import skip.ui.View

internal class BookmarkRow: View {
    private val bookmark: Bookmark

    constructor(bookmark: Bookmark) {
        this.bookmark = bookmark
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            Group {
                BookmarkDetailContent(bookmark = bookmark)
            }.Compose(composectx)
            ComposeResult.ok
        }
    }
}
