package ralrivo.module

import skip.lib.Int
import skip.ui.View

/// Map of the route in the current direction.
internal class RouteMapContent(
    private val routeView: RouteView
) : View {
    override fun body(): View {
        // Route id and service id are converted to Int for the map view.
        return SkipRouteMapView(Int(routeView.route.id), routeView.route, routeView.direction, routeView.route.directionNames, Int(routeView.serviceId), routeView.route.color)
    }
}
