package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Text
import skip.ui.View

/// One tagged entry per direction, falling back to "Inbound"/"Outbound" when the route has no name for it.
internal class RouteDirectionTabsContent(private val routeView: RouteView) : View {
    override fun body(): View {
        // Tags 0 and 1 identify the directions; count checks avoid indexing past a short names
        // list.
        return ComposeBuilder { composectx: ComposeContext ->
            Text(if (routeView.route.directionNames.count > 0) routeView.route.directionNames[0] else "Inbound")
                .tag(0)
                .Compose(composectx)
            // With only one name, this tab still reads "Outbound".
            Text(if (routeView.route.directionNames.count > 1) routeView.route.directionNames[1] else "Outbound")
                .tag(1)
                .Compose(composectx)
            ComposeResult.ok
        }
    }
}
