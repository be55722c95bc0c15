/*
 * Unit-tests two station-name helpers and the per-station filter of train arrival updates, with no
 * app and no Robolectric runner. The name check is one-way. A feed station name matches stop names
 * written with a longer form, a doubled space or a different case, but the reverse does not match,
 * and an all-lowercase feed name does not match either.
 */
package ralrivo.module

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import skip.lib.arrayOf

class MartaUtilTest {
    /**
     * Only the station and the waiting seconds vary, so the filter's outcome depends on those two
     * alone.
     */
    private fun update(station: String, waitingSeconds: String) = MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates(
        destination = "AIRPORT", direction = "S", eventTime = "", isRealtime = "true", line = "RED", nextArrival = "",
        station = station, trainId = "1", waitingSeconds = waitingSeconds, waitingMinutes = 0.0, waitingTime = "", isEndOfService = "false",
        isFirstStop = "false", hasStartedTrip = "true", trackLocation = "", trackCircuit = "", tripId = "t")

    @Test
    fun stationNamesMatchTheirStopNamesOneWay() {
        assertTrue(stationStopNameMatches(station = "Five Points Station", stopName = "FIVE POINTS STATION"))
        assertTrue(stationStopNameMatches(station = "NORTH AVE STATION", stopName = "NORTH AVENUE STATION"))
        assertTrue(stationStopNameMatches(station = "MIDTOWN STATION", stopName = "MIDTOWN  STATION"))
        assertFalse(stationStopNameMatches(station = "NORTH AVENUE STATION", stopName = "NORTH AVE STATION"))
        assertFalse(stationStopNameMatches(station = "north ave station", stopName = "NORTH AVENUE STATION"))
        // stopNameToStation turns one stop name into a different feed name and returns another
        // unchanged.
        assertEquals("OMNI DOME STATION", stopNameToStation("GWCC-CNN CENTER STATION"))
        assertEquals("AIRPORT STATION", stopNameToStation("AIRPORT STATION"))
    }

    @Test
    fun trainUpdatesAreFilteredByStationAndSortedByWait() {
        val stop = MartaRouterV6.GetStopsOutputType.Stops(id = 1.0, name = "NORTH AVENUE STATION", lat = 0.0, lon = 0.0)
        // A non-numeric wait, an update for another station, and two numeric waits given in
        // descending order.
        val updates = arrayOf(update("NORTH AVE STATION", "abc"), update("FIVE POINTS STATION", "5"),
            update("NORTH AVE STATION", "300"), update("NORTH AVE STATION", "45"))
        val filtered = trainUpdatesFiltered(for_ = stop, with = updates)
        // The other station drops out, 45 sorts before 300 numerically rather than as text, and
        // the non-numeric wait comes last.
        assertEquals(listOf("45", "300", "abc"), filtered.toList().map { it.waitingSeconds })
    }
}
