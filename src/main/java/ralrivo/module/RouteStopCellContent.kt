/*
 * Picks the train or bus stop cell from the route type, and sets the stop's place on the line
 * indicator by comparing it with the first and last of the route's stop results.
 */
package ralrivo.module

import skip.ui.Color
import skip.ui.View

/// Row for one stop; train routes (type 1) get the train cell, all others the bus cell.
internal class RouteStopCellContent(
    private val routeView: RouteView,
    private val stop: MartaRouterV6.GetStopsOutputType.Stops
) : View {
    override fun body(): View {
        return if (routeView.route.type == 1.0) {
            val style: RouteLineIndicatorView.Style
            // The first-stop check runs before the last, so a lone stop gets the first style; any
            // stop matching neither end is intermediate.
            if (stop == routeView.stopResults.first) {
                style = RouteLineIndicatorView.Style.first
            } else if (stop == routeView.stopResults.last) {
                style = RouteLineIndicatorView.Style.last
            } else {
                style = RouteLineIndicatorView.Style.intermediate
            }
            TrainStopCellView(routeView.route, stop, Color.fromHex(routeView.route.color), routeView.trainUpdates, style)
        } else {
            val style: RouteLineIndicatorView.Style
            if (stop == routeView.stopResults.first) {
                style = RouteLineIndicatorView.Style.first
            } else if (stop == routeView.stopResults.last) {
                style = RouteLineIndicatorView.Style.last
            } else {
                style = RouteLineIndicatorView.Style.intermediate
            }
            // Bus cells get both live and timetable updates, while train cells get only train
            // updates; both parse the color from its hex string.
            BusStopCellView(routeView.route, stop, Color.fromHex(routeView.route.color), routeView.busUpdates, routeView.busTimetableUpdates, style)
        }
    }
}
