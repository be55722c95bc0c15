/*
 * Walks through the route, stop, timetable and station-board screens in a 400 by 1000 dp window.
 * Tests check a row by reading the text right after its label. They read timerTicks to see which
 * refresh timers run, first recording the timers already present so ones left by earlier tests in
 * the JVM are ignored. The bookmark manager and the stored serviceId are shared state, so the
 * station-board test empties the manager again at its end.
 */
package ralrivo.module

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import skip.lib.IntSet
import skip.ui.AppStorage

/** Route detail, stop detail, timetable and station board, run as a user runs them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class RouteScreensTest {
    private val route1 = "Central - Lindbergh via Main St"
    private val oakAve = "Main St\n@ Oak Ave"

    /** The text shown right after [label]. */
    private fun Screen.after(label: String): String = texts().let { it[it.indexOf(label) + 1] }

    private fun openBusStop(): Screen = Screen.start().apply {
        waitFor(route1)
        tap(route1)
        // "5 min" is the first wait on route 1's screen, so the route's arrivals have loaded
        // before Oak Ave is tapped.
        waitFor("5 min")
        tap(oakAve)
        // Oak Ave's three next waits show that the stop screen has loaded.
        waitFor("5, 20, 35 min")
    }

    @Test
    fun busRouteShowsItsStopsWithArrivalsSearchesSwitchesDirectionAndOpensItsCancellations() {
        val screen = Screen.start()
        screen.waitFor(route1)
        screen.tap(route1)
        screen.waitFor("5 min")
        val stops = listOf("Central Station", "Oak Ave", "Elm St", "Pine St", "Lindbergh Center").map { "Main St\n@ $it" }
        // Route 1's five stops appear northbound in this order.
        assertEquals(stops, screen.texts().filter { it in stops })
        // Elm St's first bus runs late: its live wait replaces the scheduled one.
        assertEquals("1 min", screen.after("Main St\n@ Elm St"))
        // The first wait is its own text, and the later waits follow it as one text.
        assertEquals("20, 35 min", screen.after("5 min"))

        screen.type("ELM")
        assertEquals(listOf("Main St\n@ Elm St"), screen.texts().filter { it in stops })
        // Clearing the query brings every stop back before the refresh.
        screen.type("")
        screen.refresh()
        screen.waitFor("5 min")

        screen.tap("Southbound")
        // Southbound shows the same stops in reverse order.
        screen.waitUntil("southbound stops") { texts().filter { it in stops } == stops.reversed() }

        // Route 1's four cancellations, matching the count on the Bus tab.
        screen.tap("4 cancellations")
        screen.waitFor("Cancellations")
        assertTrue(screen.has("7:30 AM") && screen.has("12:00 PM"))
        assertFalse(screen.has("Crosstown via Park Ave"))
    }

    @Test
    fun railRouteMatchesStationAliasesAndItsAirportStopOpensTsaTimes() {
        val screen = Screen.start()
        screen.waitFor(route1)
        screen.tap("Train")
        screen.waitFor("Red Line")
        screen.tap("Red Line")
        screen.waitFor("AIRPORT STATION")
        screen.waitFor("2 min")
        // The arrival feed names these stations differently from their stops.
        assertEquals("Boarding", screen.after("NORTH AVENUE STATION"))
        assertEquals("8 min", screen.after("LINDBERGH CENTER STATION"))
        assertEquals("4 min", screen.after("MIDTOWN  STATION"))

        // The airport stop's screen offers the TSA link, which the bus stop in the next test must
        // not show.
        screen.tap("AIRPORT STATION")
        screen.waitFor("2, 13, 24 min")
        assertTrue(screen.texts().containsAll(listOf("Stop", "RED", "Northbound", "All timetable information")))
        screen.tap("View ATL TSA Wait Times")
        screen.waitFor("ATL TSA Wait Times")
    }

    @Test
    fun busStopShowsItsNextWaitsAndTogglesItsBookmark() {
        val screen = openBusStop()
        assertTrue(screen.texts().containsAll(listOf("Stop", "1", oakAve, "Northbound", "All timetable information")))
        assertFalse(screen.has("View ATL TSA Wait Times"))
        // Looks in the shared manager for a bus-stop bookmark of stop 2002, Oak Ave. The safe cast
        // skips other bookmark kinds.
        fun bookmarked() = BookmarkManager.shared.bookmarks.any { (it.type as? BookmarkType.BusStopCase)?.associated0?.stop?.id == 2002.0 }

        assertFalse(bookmarked())
        assertTrue("bookmark" in screen.images())
        // Each tap toggles both the stored bookmark and the icon between bookmark and
        // bookmark.fill.
        screen.tap("Bookmark")
        assertTrue(bookmarked())
        assertTrue("bookmark.fill" in screen.images())
        screen.tap("Bookmark")
        assertFalse(bookmarked())
        assertTrue("bookmark" in screen.images())
    }

    @Test
    fun timetableShowsTheChosenServiceDayKeepsItAndStrikesCancelledTrips() {
        val screen = openBusStop()
        screen.tap("All timetable information")
        // Waits for both a time and a cancelled mark, so the weekday list is fully shown.
        screen.waitUntil("weekday times") { has("05:20:00") && has("CANCELLED") }
        assertEquals(listOf("Weekday", "Saturday", "Sunday"), screen.texts().filter { it.endsWith("day") })
        // A cancelled trip shows CANCELLED right after its time, and the next trip's time follows.
        assertEquals("CANCELLED", screen.after("07:35:00"))
        assertEquals("07:50:00", screen.after("CANCELLED"))

        // Saturday buses run every 30 minutes, Sunday's from 06:00.
        screen.tap("Saturday")
        screen.waitUntil("Saturday times") { has("05:35:00") && !has("05:20:00") }
        // Choosing a day stores its service id under serviceId: Saturday 3, Sunday 4, Weekday 5.
        // The AppStorage default of 5.0 applies only when nothing is stored.
        assertEquals(3.0, AppStorage(5.0, "serviceId").wrappedValue, 0.0)
        screen.tap("Sunday")
        screen.waitUntil("Sunday times") { has("06:05:00") && !has("05:35:00") }
        assertEquals(4.0, AppStorage(5.0, "serviceId").wrappedValue, 0.0)

        // Reopening the timetable must show Sunday again, so the stored choice is read back.
        screen.tap("Back")
        screen.tap("All timetable information")
        screen.waitUntil("Sunday times again") { has("06:05:00") && !has("05:35:00") }
        screen.tap("Weekday")
        screen.waitFor("05:20:00")
        assertEquals(5.0, AppStorage(5.0, "serviceId").wrappedValue, 0.0)
    }

    @Test
    fun stationBoardsListArrivalsByDirectionOrSayThereAreNone() {
        val screen = Screen.start()
        screen.waitFor(route1)
        val manager = BookmarkManager.shared
        // Removes every bookmark at indices 0 up to the count, so only the two boards added below
        // show.
        manager.remove(IntSet(0 until manager.bookmarks.count))
        for ((id, name) in listOf(1001.0 to "AIRPORT STATION", 1099.0 to "FIVE POINTS STATION")) {
            // Station ids 1001 and 1099 share coordinates. The second has no arrivals, so it shows
            // the empty message.
            manager.addBookmark(Bookmark(displayOrder = 0, type = BookmarkType.trainArrivals(TrainArrivalsDescriptor(MartaRouterV6.GetAllTrainStopsOutputType.Stops(id, name, 33.7, -84.4)))))
        }
        // Timers already running are excluded from the count below.
        val left = screen.timerTicks().keys
        screen.tap("Bookmarks")
        screen.waitUntil("both boards") { has("No current predictions.") && has("to Lindbergh") }
        val texts = screen.texts()
        // The six texts of the airport board, in order: name, TSA link, direction, line code,
        // destination and wait.
        assertEquals(listOf("AIRPORT STATION", "View ATL TSA Wait Times", "Northbound", "RED", "to Lindbergh", "2 min"), texts.subList(texts.indexOf("AIRPORT STATION"), texts.indexOf("AIRPORT STATION") + 6))
        assertTrue(texts.indexOf("Southbound") < texts.indexOf("FIVE POINTS STATION"))
        assertEquals("No current predictions.", screen.after("FIVE POINTS STATION"))
        // Each board refreshes every 18 s.
        assertEquals(2, screen.timerTicks().filterKeys { it !in left }.values.count { it in 1..18000 })

        screen.tap("View ATL TSA Wait Times")
        screen.waitFor("ATL TSA Wait Times")
        // Empties the shared manager so later tests start without these bookmarks.
        manager.remove(IntSet(0 until manager.bookmarks.count))
    }

    @Test
    fun routeAndStopRefreshEvery59sWhileShownAndStopWhenLeft() {
        val screen = Screen.start()
        screen.waitFor(route1)
        val left = screen.timerTicks().keys // timers earlier tests' screens left running
        fun timers() = screen.timerTicks().filterKeys { it !in left }
        screen.tap(route1)
        screen.waitUntil("the route's timer") { timers().size == 1 }
        val routeTimer = timers().keys.single()
        // The route timer's next tick lies between 58 and 59 s away, allowing for time already
        // passed.
        assertTrue(timers().getValue(routeTimer) in 58000..59000)
        screen.idle(59000)
        // After 59 s of idling, the timer is still there with a fresh 58 to 59 s delay, so it
        // repeats rather than firing once.
        assertTrue("it repeats", timers().getValue(routeTimer) in 58000..59000)

        // The stop's timer replaces the route's; back on the route, a new route timer replaces the stop's.
        screen.waitFor(oakAve)
        screen.tap(oakAve)
        // Opening the stop must cancel the route timer and start the stop's own.
        screen.waitUntil("the stop's timer alone") { timers().size == 1 && routeTimer !in timers() }
        val stopTimer = timers().keys.single()
        assertTrue(timers().getValue(stopTimer) in 58000..59000)
        screen.tap("Back")
        screen.waitUntil("a new route timer alone") { timers().size == 1 && stopTimer !in timers() }
        screen.tap("Back")
        // After leaving the route as well, no new timer may remain.
        screen.waitUntil("no timers") { timers().isEmpty() }
    }

    @Test
    fun leavingARouteOrStopBeforeItLoadsStartsNoTimer() {
        val screen = Screen.start()
        screen.waitFor(route1)
        // The route is tapped and left at once while its requests are held, so no timer may start.
        assertEquals(0, screen.timersStartedWhileRequestsHeld {
            tap(route1)
            tap("Back")
            waitUntil("the route list") { !has("Route & Schedule Info") }
        }.size)

        screen.tap(route1)
        screen.waitFor(oakAve)
        // The route, shown again, has a new timer; the stop, gone, has none.
        assertEquals(1, screen.timersStartedWhileRequestsHeld {
            tap(oakAve)
            tap("Back")
            waitFor("Route & Schedule Info")
        }.size)
    }
}
