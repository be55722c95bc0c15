package ralrivo.module

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import skip.foundation.ProcessInfo
import skip.lib.arrayOf

/** The app's client (MartaAPI → MartaRouterV6 → TRPCClient) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {
    /**
     * The getter reads MartaAPI.client on every use instead of keeping a copy.
     */
    private val client get() = MartaAPI.client

    @Before
    fun setUp() {
        // ProcessInfo gets the Robolectric application as its Android context before any client
        // call in the test.
        ProcessInfo.processInfo.androidContext = RuntimeEnvironment.getApplication()
        // The first test to run starts the server; later tests reuse it.
        StandInServer.url
    }

    @Test
    fun routesOfTheRequestedTypes() = runBlocking {
        // Asking for type 3 returns only routes of that type; the check also fails on an empty
        // list.
        val bus = client.getRoutes(MartaRouterV6.GetRoutesInputType(routeType = arrayOf(3.0))).routes.toList()
        assertTrue(bus.isNotEmpty() && bus.all { it.type == 3.0 })
        val rail = client.getRoutes(MartaRouterV6.GetRoutesInputType(routeType = arrayOf(1.0, 0.0))).routes.toList()
        // Asking for types 1 and 0 gives exactly these route ids, in this order.
        assertEquals(listOf(23701.0, 23702.0, 23703.0, 23704.0, 104.0), rail.map { it.id })
        // rail[1] is route 23702, and its direction names come back in index order.
        assertEquals(listOf("Northbound", "Southbound"), rail[1].directionNames.toList())
    }

    @Test
    fun stopsOfARouteInOrderForADirection() = runBlocking {
        // serviceId is passed as -1.0 for every stop request in this test.
        val out = client.getStops(MartaRouterV6.GetStopsInputType(routeId = 101.0, direction = 0.0, serviceId = -1.0)).stops.toList()
        assertEquals(listOf(2001.0, 2002.0, 2003.0, 2004.0, 2005.0), out.map { it.id })
        val back = client.getStops(MartaRouterV6.GetStopsInputType(routeId = 101.0, direction = 1.0, serviceId = -1.0)).stops.toList()
        // Direction 1 lists the same stops as direction 0, in reverse order.
        assertEquals(out.map { it.id }.reversed(), back.map { it.id })
    }

    @Test
    fun stopTimesOfEachServiceDay() = runBlocking {
        // Each service id gives a different count of times at stop 2003: 73, 37 and 33 for 5.0,
        // 3.0 and 4.0.
        val counts = listOf(5.0, 3.0, 4.0).map { service ->
            client.getStopTimesForStop(MartaRouterV6.GetStopTimesForStopInputType(routeId = 101.0, direction = 0.0, serviceId = service, stopId = 2003.0)).stopTimes.count
        }
        assertEquals(listOf(73, 37, 33), counts)
    }

    @Test
    fun busUpdatesForOneStop() = runBlocking {
        val live = client.getBusArrivalUpdates(MartaRouterV6.GetBusArrivalUpdatesInputType(routeId = 101.0, direction = 0.0, stopId = 2003.0)).updates.toList()
        val timetable = client.getBusTimetableArrivalUpdates(MartaRouterV6.GetBusTimetableArrivalUpdatesInputType(routeId = 101.0, direction = 0.0, serviceId = -1.0, stopId = 2003.0)).updates.toList()
        assertTrue(live.isNotEmpty() && timetable.isNotEmpty())
        // Every live and timetable update belongs to the stop and route asked for, and none has a
        // negative wait.
        assertTrue((live + timetable).all { it.stopId == 2003.0 && it.routeId == 101.0 && it.waitingSeconds >= 0.0 })
        val wholeRoute = client.getBusArrivalUpdates(MartaRouterV6.GetBusArrivalUpdatesInputType(routeId = 101.0, direction = 0.0)).updates.toList()
        // With no stopId the reply covers the whole route, so it holds updates for more than one
        // stop.
        assertTrue(wholeRoute.map { it.stopId }.toSet().size > 1)
    }

    @Test
    fun trainUpdatesForALineAndDirection() = runBlocking {
        val red = client.getTrainUpdates(MartaRouterV6.GetTrainUpdatesInputType(routeName = "RED", direction = 0.0)).updates.toList()
        // For the RED line, direction 0.0 comes back labelled "Northbound".
        assertTrue(red.isNotEmpty() && red.all { it.line == "RED" && it.direction == "Northbound" })
        val all = client.getAllTrainArrivalUpdates().updates.toList()
        assertEquals(setOf("RED", "GOLD", "BLUE", "GREEN"), all.map { it.line }.toSet())
    }

    @Test
    fun locationsShapesCancellationsAlertsWaitTimesAndBeta() = runBlocking {
        assertTrue(client.getBusLocations(MartaRouterV6.GetBusLocationsInputType(routeId = 101.0)).vehicles.count > 0)
        assertTrue(client.getTrainLocations(MartaRouterV6.GetTrainLocationsInputType(routeId = 23701.0)).trains.count > 0)
        assertTrue(client.getRouteShapes(MartaRouterV6.GetRouteShapesInputType(routeId = 23703.0, direction = -1.0, serviceId = -1.0)).shapes.count > 0)
        val route3 = client.getBusCancellations(MartaRouterV6.GetBusCancellationsInputType(routeShortName = "3")).cancellations.toList()
        assertEquals(listOf("3"), route3.map { it.routeShortName })
        assertTrue(client.getGeneralAlerts().alerts.count > 0)
        // Only the absence of an exception is checked here; the alert list may be empty.
        client.getSystemAlerts()
        assertTrue(client.getATLTSAWaitTimes().waitTimes.domestic.count > 0)
        assertEquals(1205, client.getAndroidBetaVersion().version.build)
        assertTrue(client.getAllTrainStops().stops.toList().any { it.name == "AIRPORT STATION" })
    }

    @Test
    fun anErrorElementIsMissingOutputPayload() {
        try {
            // routeId 999 has no stops on the server, and the client reports missingOutputPayload
            // instead of the server's error.
            runBlocking { client.getStops(MartaRouterV6.GetStopsInputType(routeId = 999.0, direction = 0.0, serviceId = -1.0)) }
            // This AssertionError is not a TRPCError, so the catch below lets it through and the
            // test fails when nothing was thrown.
            throw AssertionError("expected a TRPCError")
        } catch (e: TRPCError) {
            assertEquals(TRPCErrorCode.missingOutputPayload, e.code)
        }
    }
}
