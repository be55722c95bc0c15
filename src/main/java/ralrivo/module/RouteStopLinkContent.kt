package ralrivo.module

import skip.ui.NavigationLink
import skip.ui.View

/// Navigation row leading from a stop's cell to its detail view.
internal class RouteStopLinkContent(
    private val routeView: RouteView,
    private val stop: MartaRouterV6.GetStopsOutputType.Stops
) : View {
    /**
     * The detail view is built in a closure; the row itself is the stop's cell.
     */
    override fun body(): View = NavigationLink({ RouteStopDetailContent(routeView, stop) }) { ->
        RouteStopCellContent(routeView, stop)
    }
}
