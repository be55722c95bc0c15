/*
 * Header for one train stop in one direction; TrainStopHeaderBody draws it from this view, which
 * it receives whole. myTrainUpdates and myBookmarkPrimitive are built fresh on each read from the
 * constructor values. stopString splits on every @, so "A @ B @ C" becomes three lines, and a name
 * with no @ comes back only trimmed.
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
import skip.ui.View

/**
 * Header of a train stop: the route badge, the stop and direction, the next waits there and, in
 * normal mode, the bookmark toggle (TrainStopHeaderBody). The train counterpart of
 * BusStopHeaderView.
 */
internal class TrainStopHeaderView(
    internal val route: MartaRouterV6.GetRoutesOutputType.Routes,
    internal val direction: Int,
    internal val directionName: String,
    internal val stop: MartaRouterV6.GetStopsOutputType.Stops,
    internal val color: Color,
    internal val trainUpdates: Array<MartaRouterV6.GetTrainUpdatesOutputType.Updates>,
    internal val mode: StopHeaderViewMode
) : View {
    // The route's train updates for this stop, soonest first
    internal val myTrainUpdates: Array<MartaRouterV6.GetTrainUpdatesOutputType.Updates>
        get() = trainUpdatesFiltered(for_ = stop, with = trainUpdates)

    /**
     * The bookmark's identity is the route, direction and stop; the fixed displayOrder 0 does not
     * affect matching, because primitives compare equal whatever their id and displayOrder, as
     * BookmarkManagerTest checks.
     */
    internal val myBookmarkPrimitive: BookmarkPrimitive
        get() = BookmarkPrimitive(displayOrder = 0, type = BookmarkType.trainStop(TrainStopDescriptor(route, direction, stop)))

    // "A @ B" becomes "A", then a newline and "@ B"
    internal fun stopString(): String = stop.name.components(separatedBy = "@").map { it.trimmingCharacters(CharacterSet.whitespacesAndNewlines) }.joined(separator = "\n@ ")

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext -> TrainStopHeaderBody(this)(composectx) }
    }
}
