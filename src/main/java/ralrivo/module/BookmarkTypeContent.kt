/*
 * Chooses the view for a bookmark by matching its type. Bus stop and train stop bookmarks both
 * show a compact StopView of route, direction and stop. Train arrival bookmarks show
 * TrainStopBookmarkView for the stop alone. The none case shows a short placeholder text.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

internal class BookmarkTypeContent: View {
    private val bookmark: Bookmark
    private val composectx: ComposeContext

    constructor(bookmark: Bookmark, composectx: ComposeContext) {
        this.bookmark = bookmark
        this.composectx = composectx
    }

    override fun body(): View {
        // Composes into the context handed over by the enclosing content
        return ComposeBuilder { _: ComposeContext ->
            when (val type = bookmark.type) {
                is BookmarkType.NoneCase -> Text(LocalizedStringKey(stringLiteral = "uh oh")).Compose(this.composectx)
                is BookmarkType.BusStopCase -> {
                    // The bus and train stop branches are identical; each reads route, direction
                    // and stop from associated0, so a change to one usually belongs in both.
                    val rs = type.associated0
                    StopView(route = rs.route, direction = rs.direction, stop = rs.stop, mode = StopViewMode.compact).Compose(this.composectx)
                }
                is BookmarkType.TrainStopCase -> {
                    val rs = type.associated0
                    StopView(route = rs.route, direction = rs.direction, stop = rs.stop, mode = StopViewMode.compact).Compose(this.composectx)
                }
                is BookmarkType.TrainArrivalsCase -> TrainStopBookmarkView(stop = type.associated0.stop).Compose(this.composectx)
            }
        }
    }
}
