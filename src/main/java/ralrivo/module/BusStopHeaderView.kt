/*
 * Gathers the inputs for one bus stop header and derives the arrival lists shown for it. Real-time
 * and scheduled updates are each kept only for this stop and sorted by waiting time. The two lists
 * are then merged so that a live update takes the place of its scheduled counterpart. body passes
 * the header itself to BusStopHeaderRowContent for rendering.
 */
package ralrivo.module

import skip.foundation.CharacterSet
import skip.foundation.components
import skip.foundation.trimmingCharacters
import skip.lib.filter
import skip.lib.joined
import skip.lib.sref
import skip.ui.Color
import skip.ui.View

class BusStopHeaderView<RTBusUpdate : BusArrivalUpdateProtocol, SchedBusUpdate : BusArrivalUpdateProtocol>: View {
    internal val route: MartaRouterV6.GetRoutesOutputType.Routes
    internal val direction: Int
    internal val directionName: String
    internal val stop: MartaRouterV6.GetStopsOutputType.Stops
    internal val color: Color
    internal val busUpdates: skip.lib.Array<RTBusUpdate>
    internal val timetableUpdates: skip.lib.Array<SchedBusUpdate>
    internal val mode: StopHeaderViewMode

    constructor(route: MartaRouterV6.GetRoutesOutputType.Routes, direction: Int, directionName: String, stop: MartaRouterV6.GetStopsOutputType.Stops, color: Color, busUpdates: skip.lib.Array<RTBusUpdate>, timetableUpdates: skip.lib.Array<SchedBusUpdate>, mode: StopHeaderViewMode) {
        this.route = route.sref()
        this.direction = direction
        this.directionName = directionName
        this.stop = stop.sref()
        this.color = color
        this.busUpdates = busUpdates.sref()
        this.timetableUpdates = timetableUpdates.sref()
        this.mode = mode
    }

    override fun body(): View {
        return BusStopHeaderRowContent(header = this)
    }

    // Each scheduled update is replaced by the real-time update for the same trip, stop and sequence, if any.
    internal val mergedBusUpdates: skip.lib.Array<BusArrivalUpdateProtocol>
        get() {
            // The result has the length and order of the filtered scheduled list, so real-time
            // updates with no scheduled match do not appear. Because myBusUpdates is sorted,
            // duplicate live matches resolve to the one with the smallest waitingSeconds.
            val myBusUpdatetmpl = myBusUpdates.sref()
            return myTimeTableUpdates.map { it ->
                myBusUpdatetmpl.first { match -> it.tripId == match.tripId && it.stopId == match.stopId && it.stopSequence == match.stopSequence } ?: it
            }
        }

    internal val myBookmarkPrimitive: BookmarkPrimitive
        get() {
            // Built anew on every read from route, direction and stop, always with displayOrder 0.
            return BookmarkPrimitive(displayOrder = 0, type = BookmarkType.busStop(BusStopDescriptor(route, direction, stop)))
        }

    internal val myBusUpdates: skip.lib.Array<RTBusUpdate>
        get() {
            val busUpdatestmpl = busUpdates
            // Only updates whose stopId equals this stop's id are kept, ordered soonest first.
            return busUpdatestmpl.filter fl@{ it ->
                return@fl it.stopId == stop.id
            }.sorted(by = { a, b ->
                a.waitingSeconds < b.waitingSeconds
            })
        }

    internal val myTimeTableUpdates: skip.lib.Array<SchedBusUpdate>
        get() {
            val timetableUpdatestmpl = timetableUpdates
            return timetableUpdatestmpl.filter fl@{ it ->
                return@fl it.stopId == stop.id
            }.sorted(by = { a, b ->
                a.waitingSeconds < b.waitingSeconds
            })
        }

    internal fun stopString(): String {
        // For example, "Peachtree St @ 10th St" splits into two trimmed parts and becomes
        // "Peachtree St\n@ 10th St". A name with no "@" comes back trimmed.
        val list = stop.name.components(separatedBy = "@").map { it ->
            return@map it.trimmingCharacters(CharacterSet.whitespacesAndNewlines)
        }
        return list.joined(separator = "\n@ ")
    }
}
