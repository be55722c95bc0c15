/*
 * Builds the tab bar content for a RootTabView by composing five views, one after another, into
 * the caller's ComposeContext. Each view is wrapped with tabItem so that it becomes one tab. Every
 * tab label passes an empty LocalizedStringKey as its title, so a tab shows only its system image,
 * and the accessibility label carries the spoken name. Only the bookmarks tab reads state from the
 * owning RootTabView, which is its manager. The bookmarks and settings tabs each sit inside their
 * own NavigationStack.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.lib.arrayOf
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Label
import skip.ui.LocalizedStringKey
import skip.ui.NavigationStack

// Tabs shown by RootTabView: bus, train, alerts, bookmarks and settings.
internal class RootTabViewTabsContent {
    /**
     * Kept so that the bookmarks tab can reach the owner's manager at compose time; nothing else
     * in this class reads it.
     */
    private val rootTabView: RootTabView
    
    constructor(rootTabView: RootTabView) {
        this.rootTabView = rootTabView
    }
    
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        // Tab order follows the order of these Compose calls. The bus and train tabs both use
        // BusRoutesView and differ only in the array passed in: one element here, two in the next
        // tab.
        BusRoutesView(arrayOf(3)).tabItem {
            ComposeBuilder { composectx: ComposeContext ->
                Label(
                    LocalizedStringKey(""),
                    systemImage = "bus"
                ).accessibilityLabel(LocalizedStringKey("Bus")).Compose(composectx)
                ComposeResult.ok
            }
        }.Compose(composectx)
        BusRoutesView(
            arrayOf(1, 0)
        ).tabItem {
            ComposeBuilder { composectx: ComposeContext ->
                Label(
                    LocalizedStringKey(""),
                    systemImage = "lightrail"
                ).accessibilityLabel(LocalizedStringKey("Train")).Compose(composectx)
                ComposeResult.ok
            }
        }.Compose(composectx)
        SkipAlertsView().tabItem {
            ComposeBuilder { composectx: ComposeContext ->
                Label(
                    LocalizedStringKey(""),
                    systemImage = "exclamationmark.triangle.fill"
                ).accessibilityLabel(LocalizedStringKey("Alerts")).Compose(composectx)
                ComposeResult.ok
            }
        }.Compose(composectx)
        // Unlike the first three tabs, this content is placed in a NavigationStack, so navigation
        // inside bookmarks has its own stack.
        NavigationStack {
            ComposeBuilder { composectx: ComposeContext ->
                BookmarksView(rootTabView.manager).Compose(composectx)
                ComposeResult.ok
            }
        }.tabItem {
            ComposeBuilder { composectx: ComposeContext ->
                Label(
                    LocalizedStringKey(""),
                    systemImage = "bookmark.fill"
                ).accessibilityLabel(LocalizedStringKey("Bookmarks")).Compose(composectx)
                ComposeResult.ok
            }
        }.Compose(composectx)
        NavigationStack {
            ComposeBuilder { composectx: ComposeContext ->
                SettingsView().Compose(composectx)
                ComposeResult.ok
            }
        }.tabItem {
            // The spoken name for this tab is More rather than Settings, which matches the
            // ellipsis icon and not the SettingsView it shows.
            ComposeBuilder { composectx: ComposeContext ->
                Label(
                    LocalizedStringKey(""),
                    systemImage = "ellipsis"
                ).accessibilityLabel(LocalizedStringKey("More")).Compose(composectx)
                ComposeResult.ok
            }
        }.Compose(composectx)
        // Always returns ok, because all output is produced through the Compose calls on
        // composectx.
        return ComposeResult.ok
    }
}
