/*
 * Opens one route's map from the route's screen and checks the markers, the info windows they
 * open, the camera's starting centre and the rotation of vehicle arrows. openMap waits until there
 * are more untitled clickable nodes than the route has stops, then returns them with the stops
 * first in route order. The rotation test builds the map views directly and calls
 * indicatorRotationDegrees without any layout.
 */
package ralrivo.module

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import skip.lib.arrayOf

/** One route on the map with its stops and live vehicles, opened from the map icon of the route's screen. */
@RunWith(RobolectricTestRunner::class)
class RouteMapTest {
    /** Opens [route] from [tab], then its map; gives the markers once the vehicles are in: stops first, in the route's order, then vehicles. */
    private fun openMap(tab: String, route: String, stops: Int): Pair<Screen, List<SemanticsNode>> {
        val screen = Screen.start()
        screen.tap(tab)
        screen.waitFor(route)
        screen.tap(route)
        screen.tap("Map")
        // More clickables than stops means at least one vehicle marker has arrived.
        screen.waitUntil("the vehicles") { untitledClickables().size > stops }
        return screen to screen.untitledClickables()
    }

    /**
     * A vehicle's info text: one word for the route, a line break, then the vehicle number.
     */
    private val vehicleInfo = Regex("Route \\w+\nVehicle No: \\d+")

    @Test
    fun busRouteMapShowsStopsAndBusesAndOpensAStopsArrivals() {
        val (screen, markers) = openMap("Bus", "Central - Lindbergh via Main St", 5)
        assertTrue(screen.has("1") && screen.has("Tap a bus to see the driver and next bus."))
        // Marker 1 is route 1's second stop, Oak Ave.
        screen.tap(markers[1])
        assertTrue(screen.texts().containsAll(listOf("Main St\n@ Oak Ave", "Tap for arrival times")))
        // The five stops take indices 0 to 4, so index 5 is the first vehicle.
        screen.tap(markers[5])
        assertTrue(screen.texts().toString(), screen.texts().any { it.matches(vehicleInfo) && it.startsWith("Route 1\n") })
        screen.tap(markers[1])
        screen.tap("Tap for arrival times")
        // the compact stop view: the route badge, the stop, its direction and the coming waits
        screen.waitUntil("the stop's waits") { texts().any { it.endsWith(" min") } }
        // Oak Ave's name must appear exactly twice on screen at this point.
        assertTrue(screen.has("Northbound") && screen.texts().count { it == "Main St\n@ Oak Ave" } == 2)
    }

    @Test
    fun railRouteMapShowsTrainsAndOpensTheStationBoard() {
        // The Blue Line has four stations, so markers from index 4 on are trains.
        val (screen, markers) = openMap("Train", "Blue Line", 4)
        assertTrue(screen.has("BLUE"))
        assertFalse(screen.has("Tap a bus to see the driver and next bus."))
        screen.tap(markers.last())
        assertTrue(screen.texts().toString(), screen.texts().any { it.matches(vehicleInfo) && it.startsWith("Route BLUE\n") })
        screen.tap(markers[1])
        assertTrue(screen.has("CENTRAL STATION"))
        screen.tap("Tap for arrival times")
        // the station board lists the trains coming by line and destination
        screen.waitUntil("the station's arrivals") { texts().any { it.startsWith("to ") } }
    }

    @Test
    fun cameraStartsOnTheCentreOfTheRouteShape() {
        // route 1's shape runs through its five stops, so their markers span the shape's bounding box
        val (_, markers) = openMap("Bus", "Central - Lindbergh via Main St", 5)
        // Each stop marker's centre in root coordinates: its top-left corner plus half its size.
        val centres = markers.take(5).map { it.positionInRoot + Offset(it.size.width / 2f, it.size.height / 2f) }
        // each marker is laid out over the whole map
        val map = markers[0].layoutInfo.parentInfo!!
        val mapCentre = map.coordinates.positionInRoot() + Offset(map.width / 2f, map.height / 2f)
        assertEquals(mapCentre.x, (centres.minOf { it.x } + centres.maxOf { it.x }) / 2, 1f)
        assertEquals(mapCentre.y, (centres.minOf { it.y } + centres.maxOf { it.y }) / 2, 1f)
    }

    @Test
    fun vehicleArrowsTurnToTheCompassHeadingOfTheirDirection() {
        val live = SkipAllTrainRouteMapView()
        val eastWest = arrayOf("Eastbound", "Westbound")
        // For an east-west pair, direction 0 points east at 90° and direction 1 points west at
        // 270°.
        assertEquals(listOf(90.0, 270.0), listOf(live.indicatorRotationDegrees(0.0, eastWest), live.indicatorRotationDegrees(1.0, eastWest)))
        val route = MartaRouterV6.GetRoutesOutputType.Routes(101.0, "1", "Central - Lindbergh via Main St", url = "", color = "7B1FA2",
            textColor = "FFFFFF", type = 3.0, directionNames = arrayOf("Northbound", "Southbound"))
        // The direction names come from the route, so direction 0 gives 0° and direction 1 gives
        // 180°, and index 2 has no name.
        val map = SkipRouteMapView(101, route, 0, route.directionNames, -1, route.color)
        // a direction with no name points north
        assertEquals(listOf(0.0, 180.0, 0.0), listOf(0.0, 1.0, 2.0).map { map.indicatorRotationDegrees(it) })
    }
}
