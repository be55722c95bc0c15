/*
 * Wraps a TabView around content that RootTabViewTabsContent builds from this instance, passing
 * this instance so the tab builder can read its fields.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.TabView
import skip.ui.View

/**
 * The tab bar. Its tabs are built by RootTabViewTabsContent; the bookmarks tab gets manager.
 */
internal class RootTabView: View {
    /**
     * Taken from the shared instance when the view is constructed.
     */
    internal val manager: BookmarkManager = BookmarkManager.shared

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            TabView {
                ComposeBuilder { composectx: ComposeContext -> RootTabViewTabsContent(this)(composectx) }
            }.Compose(composectx)
        }
    }
}
