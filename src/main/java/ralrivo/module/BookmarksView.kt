/*
 * Shows the Bookmarks screen. body hands this whole view to BookmarksContent and sets the
 * navigation title.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.LocalizedStringKey
import skip.ui.View

/**
 * The bookmarks tab: the manager's bookmarks, or a placeholder when there are none.
 */
internal class BookmarksView: View {
    /**
     * Set once in the constructor and never reassigned. The body's content gets it through the
     * view itself, not as a separate argument.
     */
    internal val manager: BookmarkManager

    constructor(manager: BookmarkManager) {
        this.manager = manager
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            BookmarksContent(view = this).navigationTitle(LocalizedStringKey("Bookmarks")).Compose(composectx)
        }
    }
}
