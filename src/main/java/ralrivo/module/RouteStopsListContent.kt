package ralrivo.module

import skip.ui.ForEach
import skip.ui.View

/// One linked row per stop of the route; each stop serves as its own id.
internal class RouteStopsListContent(private val routeView: RouteView) : View {
    override fun body(): View {
        // Each stop is its own id, so stops must compare distinct.
        return ForEach(routeView.stopResults, { it }) { stop ->
            RouteStopLinkContent(routeView, stop)
        }
    }
}
