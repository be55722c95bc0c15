/*
 * Builds one stop row by handing the work to a private BusStopHeaderView. The merged updates and
 * the stop name come from that header, and body lays out BusStopCellViewBody in an HStack with
 * this cell passed in.
 */
package ralrivo.module

import skip.lib.Array
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.HStack
import skip.ui.View

/**
 * A bus stop's row in the route's stop list: the line indicator, the stop name and the soonest
 * waits (BusStopCellViewBody). The merged updates and the stop name are worked out as in the stop's
 * header, BusStopHeaderView.
 */
internal class BusStopCellView(
    internal val route: MartaRouterV6.GetRoutesOutputType.Routes,
    internal val stop: MartaRouterV6.GetStopsOutputType.Stops,
    internal val color: Color,
    internal val busUpdates: Array<MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates>,
    internal val timetableUpdates: Array<MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates>,
    internal val indicatorStyle: RouteLineIndicatorView.Style
) : View {
    /**
     * Built once per cell from the cell's route, stop, colour and both update arrays, so its
     * results always match what this cell was given.
     */
    private val header = BusStopHeaderView(route, 0, "", stop, color, busUpdates, timetableUpdates, StopHeaderViewMode.normal)

    /**
     * A getter, so each read asks the header again and nothing is stored on the cell itself.
     */
    internal val mergedBusUpdates: Array<BusArrivalUpdateProtocol>
        get() = header.mergedBusUpdates

    internal fun stopString(): String = header.stopString()

    override fun body(): View {
        return HStack {
            ComposeBuilder(BusStopCellViewBody(this))
        }
    }
}
