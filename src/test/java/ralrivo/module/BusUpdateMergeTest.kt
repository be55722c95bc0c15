/*
 * Builds a BusStopCellView directly, without a running app, and checks the list it derives from
 * one stop's live and scheduled arrivals. A live update takes a scheduled arrival's place only
 * when trip, stop and call sequence all match. Live updates with no matching scheduled call are
 * dropped. The merged list comes out in ascending waiting seconds.
 */
package ralrivo.module

import org.junit.Assert.assertEquals
import org.junit.Test
import skip.lib.arrayOf
import skip.ui.Color

/** A bus stop's waits: the stop's scheduled arrivals, each replaced by the live one for the same trip call. */
class BusUpdateMergeTest {
    private val route = MartaRouterV6.GetRoutesOutputType.Routes(101.0, "1", "Central - Lindbergh via Main St", null, "", "6A1B9A", "FFFFFF", 3.0, arrayOf("Northbound", "Southbound"))
    private val stop = MartaRouterV6.GetStopsOutputType.Stops(2002.0, "Main St @ Oak Ave", 33.76, -84.39)

    /**
     * Both helpers set waiting minutes to seconds over 60 and tag the update type, which the test
     * reads back to tell which source won.
     */
    private fun live(trip: Double, stopId: Double, seq: Double, secs: Double) =
        MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates(101.0, trip, stopId, seq, 0.0, secs, secs / 60, "", "realtime")

    private fun scheduled(trip: Double, stopId: Double, seq: Double, secs: Double) =
        MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates(101.0, trip, stopId, seq, 0.0, secs, secs / 60, "", "timetable")

    @Test
    fun liveUpdatesReplaceTheirScheduledTripAtThisStopOnly() {
        // Three scheduled calls at stop 2002, sequence 2, for trips 3, 1 and 2, given out of
        // order. A fourth call is trip 1 at stop 2003.
        val scheduledUpdates = arrayOf(scheduled(3.0, 2002.0, 2.0, 2100.0), scheduled(1.0, 2002.0, 2.0, 300.0), scheduled(2.0, 2002.0, 2.0, 1200.0), scheduled(1.0, 2003.0, 3.0, 600.0))
        val liveUpdates = arrayOf(
            live(2.0, 2002.0, 2.0, 1380.0), // trip 2 runs 3 minutes late here
            live(1.0, 2003.0, 3.0, 660.0), // another stop
            live(9.0, 2002.0, 2.0, 60.0), // a trip with no scheduled call is left out
            live(3.0, 2002.0, 1.0, 2000.0), // another call sequence
        )
        val cell = BusStopCellView(route, stop, Color.blue, liveUpdates, scheduledUpdates, RouteLineIndicatorView.Style.intermediate)
        val merged = cell.mergedBusUpdates.toList()
        // Trip 1 keeps its scheduled 300 s, and trip 2 takes the live 1380 s in place of 1200.
        // Trip 3 keeps 2100 because its live update has sequence 1. Trip 9 and the stop 2003 call
        // drop out.
        assertEquals(listOf(300.0, 1380.0, 2100.0), merged.map { it.waitingSeconds })
        assertEquals(listOf("timetable", "realtime", "timetable"), merged.map { it.updateType })
    }
}
