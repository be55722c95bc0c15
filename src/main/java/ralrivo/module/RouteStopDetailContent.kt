/*
 * Opens the full stop view for one stop with the route and its current direction.
 */
package ralrivo.module

import skip.ui.View

/// Stop detail.
internal class RouteStopDetailContent(
    private val routeView: RouteView,
    private val stop: MartaRouterV6.GetStopsOutputType.Stops
) : View {
    override fun body(): View {
        return StopView(routeView.route, routeView.direction, stop, StopViewMode.full)
    }
}
