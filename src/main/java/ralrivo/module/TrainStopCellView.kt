/*
 * Row for one stop in a route's stop list; TrainStopCellBodyContent draws it and is given this
 * view, so it has the route, colour, indicator style, myTrainUpdates and stopString.
 * myTrainUpdates is recomputed by trainUpdatesFiltered on every read from the updates the row was
 * built with. stopString splits on every @, so "A @ B @ C" becomes three lines, and a name with no
 * @ comes back only trimmed.
 */
package ralrivo.module

import skip.foundation.CharacterSet
import skip.foundation.components
import skip.foundation.trimmingCharacters
import skip.lib.Array
import skip.lib.joined
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.HStack
import skip.ui.View

/**
 * A train stop's row in the route's stop list: the line indicator, the stop name and the waits of
 * the trains arriving there (TrainStopCellBodyContent).
 */
internal class TrainStopCellView(
    internal val route: MartaRouterV6.GetRoutesOutputType.Routes,
    internal val stop: MartaRouterV6.GetStopsOutputType.Stops,
    internal val color: Color,
    internal val trainUpdates: Array<MartaRouterV6.GetTrainUpdatesOutputType.Updates>,
    internal val indicatorStyle: RouteLineIndicatorView.Style
) : View {
    // The route's train updates for this stop, soonest first
    internal val myTrainUpdates: Array<MartaRouterV6.GetTrainUpdatesOutputType.Updates>
        get() = trainUpdatesFiltered(for_ = stop, with = trainUpdates)

    // "A @ B" becomes "A", then a newline and "@ B"
    internal fun stopString(): String = stop.name.components(separatedBy = "@").map { it.trimmingCharacters(CharacterSet.whitespacesAndNewlines) }.joined(separator = "\n@ ")

    override fun body(): View {
        return HStack {
            ComposeBuilder { composectx: ComposeContext -> TrainStopCellBodyContent(this)(composectx) }
        }
    }
}
