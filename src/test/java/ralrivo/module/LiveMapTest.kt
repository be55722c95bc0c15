/*
 * Exercises the all-lines rail map opened from the Train tab. The window is fixed at 411 by 891 dp
 * so marker positions repeat between runs. The tests query MartaAPI.client for each line's stops
 * and trains in the listed line order, and expect the map's untitled clickable nodes in that same
 * order: every station marker first, then every train marker. One test places each train by
 * interpolating between the station markers farthest apart. Another counts printed poll lines over
 * an advanced clock, and a third checks that leaving early starts nothing.
 */
package ralrivo.module

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The four rail lines, their stations and their trains on one map, from "Live System Map" in the Train tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LiveMapTest {
    /**
     * Line ids in the order the map draws them. The expected marker order follows this list.
     */
    private val lines = listOf(23701, 23702, 23703, 23704)

    /** What the server has for the map, line by line, in the order the map draws it. */
    private fun stations() = runBlocking { lines.flatMap { l -> MartaAPI.client.getStops(MartaRouterV6.GetStopsInputType(l.toDouble(), 0.0, -1.0)).stops.map { l to it } } }

    /**
     * Pairs each train with its line id, because the expected marker anchor depends on the line.
     */
    private fun trains() = runBlocking { lines.flatMap { l -> MartaAPI.client.getTrainLocations(MartaRouterV6.GetTrainLocationsInputType(l.toDouble())).trains.map { l to it } } }

    /** Opens the live map; gives its markers once all trains are in: the stations first, then the trains. */
    private fun openLiveMap(): Pair<Screen, List<SemanticsNode>> {
        val screen = Screen.start()
        screen.tap("Train")
        screen.waitFor("Live System Map")
        screen.tap("Live System Map")
        // The wait ends only when the marker count equals every station plus every train, so no
        // line's trains are still loading.
        val count = stations().size + trains().size
        screen.waitUntil("all trains") { untitledClickables().size == count }
        return screen to screen.untitledClickables()
    }

    @Test
    fun liveMapShowsStationsAndTrainsAndOpensAStationBoard() {
        val (screen, markers) = openLiveMap()
        assertTrue(screen.has("All Trains"))
        // The last marker belongs to the last train of the last line.
        val (_, train) = trains().last()
        screen.tap(markers.last())
        assertTrue(screen.texts().toString(), screen.has("Route ${train.routeName}\nVehicle No: ${train.trainId}") && screen.has(train.direction))
        // Marker 1 is the second station of the first line.
        screen.tap(markers[1])
        assertTrue(screen.has(stations()[1].second.name) && screen.has("Tap for arrival times"))
        screen.tap("Tap for arrival times")
        // the station board lists the trains coming by line and destination
        screen.waitUntil("the station's arrivals") { texts().any { it.startsWith("to ") } }
    }

    @Test
    fun trainMarkersHangOffTheSideTheirLineAndDirectionGive() {
        val (_, markers) = openLiveMap()
        val stations = stations()
        // where the map puts a place, from the station markers (centred on their line's shifted place) farthest apart
        val adj = SkipAllTrainRouteMapView().latlonAdj
        val places = stations.map { (l, s) -> (s.lat + adj[l]!!.element0) to (s.lon + adj[l]!!.element1) }
        val centres = markers.take(stations.size).map { it.positionInRoot + Offset(it.size.width / 2f, it.size.height / 2f) }
        // Maps a coordinate to a pixel linearly between the places with the smallest and largest
        // value on that axis. For example, a longitude midway between them lands midway between
        // their marker centres.
        fun along(v: Double, of: (Pair<Double, Double>) -> Double, at: (Offset) -> Float): Float {
            val a = places.indices.minBy { of(places[it]) }
            val b = places.indices.maxBy { of(places[it]) }
            return at(centres[a]) + ((v - of(places[a])) * (at(centres[b]) - at(centres[a])) / (of(places[b]) - of(places[a]))).toFloat()
        }
        for ((marker, located) in markers.drop(stations.size).zip(trains())) {
            val (line, train) = located
            // lines shifted north-south hang above (direction 0) or below (1) the train; the others to its right (0) or left (1)
            val (ax, ay) = if (line == 23701 || line == 23703) 0.5f to train.directionId.toFloat() else train.directionId.toFloat() to 0.5f
            // Allows 1.5 px for rounding in layout and interpolation.
            assertEquals(along(train.lon, { it.second }, { it.x }), marker.positionInRoot.x + ax * marker.size.width, 1.5f)
            assertEquals(along(train.lat, { it.first }, { it.y }), marker.positionInRoot.y + ay * marker.size.height, 1.5f)
        }
    }

    @Test
    fun leavingBeforeTheMapLoadsStartsNoPoll() {
        val screen = Screen.start()
        screen.tap("Train")
        screen.waitFor("Live System Map")
        // Tapping Back while the map's requests are held must leave no timer behind, so the result
        // is an empty set.
        assertEquals(emptySet<Runnable>(), screen.timersStartedWhileRequestsHeld {
            tap("Live System Map")
            waitFor("All Trains")
            tap("Back")
            waitFor("Live System Map")
        })
    }

    @Test
    fun trainPositionsArePolledEvery18SecondsWhileTheMapShows() {
        // the app logs each tick of its poll and each line it fetches
        val log = ByteArrayOutputStream()
        val out = System.out
        // Standard output is captured so the poll's printed lines can be counted. The finally
        // block restores it even when an assertion fails.
        System.setOut(PrintStream(log, true))
        try {
            // Splitting on a phrase gives one more piece than it has occurrences, so size - 1
            // counts them.
            fun count(line: String) = log.toString().split(line).size - 1
            val (screen, markers) = openLiveMap()
            screen.tap(markers.last())
            val info = screen.texts().first { it.startsWith("Route ") }
            // After 17.5 s of clock no tick has printed yet.
            screen.idle(17_500)
            assertEquals(0, count("tick - map all train locations"))
            // each poll fetches the four lines' trains
            screen.idle(500)
            // Eight fetches by now: four from the map's first load and four from the first poll at
            // 18 s.
            screen.waitUntil("the first poll") { count("fetched train locations") == 8 }
            screen.idle(18_000)
            // Another 18 s adds four more fetches, for 12.
            screen.waitUntil("the second poll") { count("fetched train locations") == 12 }
            screen.idle()
            // the refreshed trains keep the open info window
            assertTrue(screen.has(info))
            screen.tap("Back")
            // After leaving, a minute of clock plus a short real sleep for background work must
            // still leave exactly two ticks, so the poll stopped with the map.
            screen.idle(60_000)
            Thread.sleep(200)
            assertEquals(2, count("tick - map all train locations"))
        } finally {
            System.setOut(out)
        }
    }
}
