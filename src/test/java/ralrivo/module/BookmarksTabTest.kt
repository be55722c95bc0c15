/*
 * Drives the Bookmarks tab end to end under Robolectric. A test may first write three bookmarks
 * with storeBookmarks, and startOnBookmarks then reloads the shared manager from that store,
 * starts the app and taps into the tab. Rows are picked out of the screen's texts by matching the
 * three known names, so the order `rows` returns is the order on screen. The shared manager lives
 * for the whole JVM. setUp therefore gives ProcessInfo an Android context before any storage use,
 * and forgetBookmarks clears the stored key and reloads after each test.
 */
package ralrivo.module

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import skip.foundation.ProcessInfo
import skip.foundation.UserDefaults
import skip.lib.Array
import skip.lib.arrayOf

/** The Bookmarks tab shows the bookmarks a user kept, lets them be reordered and deleted, and keeps them. */
@RunWith(RobolectricTestRunner::class)
class BookmarksTabTest {
    /**
     * The bus stop's name holds a line break and is matched as one whole text, which is exactly
     * the string its row shows.
     */
    private val busStop = "Main St\n@ Elm St"
    private val names = listOf(busStop, "CENTRAL STATION", "AIRPORT STATION")
    /**
     * Each name maps to a text its row must show before startOnBookmarks returns. The airport
     * station is checked by a destination rather than by minutes.
     */
    private val arrivals = mapOf(busStop to "1, 10, 25 min", "CENTRAL STATION" to "3, 18, 33 min", "AIRPORT STATION" to "to Lindbergh")

    /** A bus stop, a train stop and a station, kept in an earlier run as the app stores them. */
    private fun storeBookmarks() = runBlocking {
        val client = MartaAPI.client
        // Picks route id 101 among routes of type 3 and route id 23701 among routes of type 1.
        // `first` throws if no route matches, which fails the test during setup.
        val bus = client.getRoutes(MartaRouterV6.GetRoutesInputType(routeType = arrayOf(3.0))).routes.first { it.id == 101.0 }!!
        val blue = client.getRoutes(MartaRouterV6.GetRoutesInputType(routeType = arrayOf(1.0))).routes.first { it.id == 23701.0 }!!
        // Fetches the given route's stops with the arguments 0.0 and -1.0 as written, and keeps
        // the stop with the requested id.
        suspend fun stop(route: MartaRouterV6.GetRoutesOutputType.Routes, id: Double) = client.getStops(MartaRouterV6.GetStopsInputType(route.id, 0.0, -1.0)).stops.first { it.id == id }!!
        val airport = client.getAllTrainStops().stops.first { it.name == "AIRPORT STATION" }!!
        // Every bookmark gets displayOrder 0, so the row order comes from the list order, as
        // eachBookmarkShowsItsStopOrStationLive asserts. serialize writes the list to the store
        // that loadFromDisk reads back.
        BookmarkManager(Array(listOf(
            Bookmark(displayOrder = 0, type = BookmarkType.busStop(BusStopDescriptor(bus, 0, stop(bus, 2003.0)))),
            Bookmark(displayOrder = 0, type = BookmarkType.trainStop(TrainStopDescriptor(blue, 0, stop(blue, 1003.0)))),
            Bookmark(displayOrder = 0, type = BookmarkType.trainArrivals(TrainArrivalsDescriptor(airport))),
        ))).serialize()
    }

    /**
     * Starts the app as a new process does (the shared manager reads the stored bookmarks on its first use), on the
     * Bookmarks tab, once every row shows its arrivals (so that no row's first fetch outlives the test).
     */
    private fun startOnBookmarks(): Screen {
        // An earlier test in this JVM may already have created the shared instance, so reloading
        // here is what picks up whatever storeBookmarks wrote.
        BookmarkManager.shared.loadFromDisk()
        return Screen.start().apply {
            tap("Bookmarks")
            // Waiting for every row's arrival text means no first fetch is still in flight when
            // the test ends. With no bookmarks `all` is true on the empty list, so the empty-state
            // test returns at once.
            waitUntil("arrivals in every row") { rows(this).all { has(arrivals.getValue(it)) } }
        }
    }

    @Before
    fun setUp() {
        // Gives the platform layer an Android context before UserDefaults or the app is touched.
        ProcessInfo.processInfo.androidContext = RuntimeEnvironment.getApplication()
        // Reading the property forces StandInServer's object to initialise before any request is
        // made.
        StandInServer.url
    }

    /**
     * Keeps only the three bookmark names, in screen order. Directions, waits and other texts drop
     * out.
     */
    private fun rows(screen: Screen) = screen.texts().filter { it in names }

    /** Leaves the shared manager as a fresh install has it, for the tests that follow in this JVM. */
    @After
    fun forgetBookmarks() {
        // Setting null removes the stored list, so the reload that follows leaves the shared
        // manager empty for the next test.
        UserDefaults.standard.set(null, SKIP_USER_DEFAULT_BOOKMARKS_KEY)
        BookmarkManager.shared.loadFromDisk()
    }

    @Test
    fun noBookmarksShowTheMessage() {
        val screen = startOnBookmarks()
        assertTrue(screen.has("Bus stops and train stations you bookmark will appear here for easy viewing."))
    }

    @Test
    fun eachBookmarkShowsItsStopOrStationLive() {
        storeBookmarks()
        val screen = startOnBookmarks()
        assertEquals(names, rows(screen))
        val texts = screen.texts()
        // The two texts right after the bus stop's name are its direction and its waits.
        assertEquals(listOf("Northbound", "1, 10, 25 min"), texts.drop(texts.indexOf(busStop) + 1).take(2))
        assertEquals(listOf("Eastbound", "3, 18, 33 min"), texts.drop(texts.indexOf("CENTRAL STATION") + 1).take(2))
        assertFalse(screen.has("Bus stops and train stations you bookmark will appear here for easy viewing."))
    }

    @Test
    fun leavingTheTabBeforeItsBoardsLoadStartsNoTimer() {
        // Frames run as the looper's clock is advanced, so the boards' spinners do not run the clock ahead.
        ShadowChoreographer.setPaused(true)
        storeBookmarks()
        BookmarkManager.shared.loadFromDisk()
        val screen = Screen.start()
        // The block taps into the tab, waits for the last row, then leaves for Train before the
        // boards finish loading. The result must be an empty set, meaning no timer is left behind.
        assertEquals(emptySet<Runnable>(), screen.timersStartedWhileRequestsHeld {
            tap("Bookmarks")
            waitFor("AIRPORT STATION")
            tap("Train")
            waitUntil("the boards gone") { !has("AIRPORT STATION") }
        })
    }

    @Test
    fun reorderAndDeleteStayAfterARestart() {
        storeBookmarks()
        val screen = startOnBookmarks()
        // Moving the last row up swaps it with the middle one: [bus, central, airport] becomes
        // [bus, airport, central].
        screen.rowAction("AIRPORT STATION", "Move up")
        assertEquals(listOf(busStop, "AIRPORT STATION", "CENTRAL STATION"), rows(screen))
        screen.rowAction(busStop, "Delete")
        assertEquals(listOf("AIRPORT STATION", "CENTRAL STATION"), rows(screen))

        // A second start reloads from the store, so the move and the delete must have been saved,
        // not only shown.
        val again = startOnBookmarks()
        assertEquals(listOf("AIRPORT STATION", "CENTRAL STATION"), rows(again))
    }
}
