/*
 * Checks the Bus tab, the Train tab and the cancellations list by tapping, typing and reading
 * texts from a freshly started Screen. Each test first waits for a text that only appears once the
 * server's data has loaded. It then compares neighbouring texts, so the layout order of labels is
 * part of what is asserted. The search matches route names regardless of case and also matches
 * route numbers, as the queries PARK, 2 and cross show.
 */
package ralrivo.module

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** Bus tab, Train tab and Cancellations, run from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BusTabsTest {
    // Frames run as the looper's clock is advanced, so a spinner does not run the clock ahead.
    @Before
    fun frames() = ShadowChoreographer.setPaused(true)

    @Test
    fun busTabListsSearchesAndOpensARoute() {
        val screen = Screen.start()
        screen.waitFor("Crosstown via Park Ave")
        // Route numbers and names appear as separate texts. Only bus routes are listed on this
        // tab, so rail and streetcar names must be absent.
        assertTrue(screen.texts().containsAll(listOf("1", "Central - Lindbergh via Main St", "2", "Airport - Lakewood", "3")))
        assertFalse(screen.has("BLUE") || screen.has("Downtown Streetcar"))
        screen.type("PARK")
        assertTrue(screen.has("Crosstown via Park Ave"))
        assertFalse(screen.has("Central - Lindbergh via Main St") || screen.has("Airport - Lakewood"))
        // Typing replaces the query. "2" keeps route 2 and drops route 3 even though neither name
        // contains the digit, so the match is on the route number.
        screen.type("2")
        assertTrue(screen.has("Airport - Lakewood") && !screen.has("Crosstown via Park Ave"))
        screen.tap("Airport - Lakewood")
        // The route screen counts as open once a stop name starting with Terminal Rd appears.
        screen.waitUntil("route 2's stops") { texts().any { it.startsWith("Terminal Rd") } }
    }

    @Test
    fun cancellationCountsAddTripTimesPerRouteAndOverall() {
        val screen = Screen.start()
        // Route 1 has three cancelled trips one way and one the other, route 3 two, route 2 none.
        screen.waitFor("6 Bus cancellations")
        val texts = screen.texts()
        // The text after a route's name is its cancellation count. Route 1's 3 + 1 trips give 4,
        // route 3 gives 2, and 4 + 2 gives the 6 in the header.
        assertEquals("4 cancellations", texts[texts.indexOf("Central - Lindbergh via Main St") + 1])
        assertEquals("2 cancellations", texts[texts.indexOf("Crosstown via Park Ave") + 1])
        // Route 2 has no cancellations, so the text after its name is the next route's number and
        // no count row is shown for it.
        assertEquals("3", texts[texts.indexOf("Airport - Lakewood") + 1])
    }

    @Test
    fun cancellationsListTripsByDirectionSearchesAndOpenTheRoute() {
        val screen = Screen.start()
        screen.waitFor("6 Bus cancellations")
        screen.tap("6 Bus cancellations")
        screen.waitFor("Cancellations")
        val texts = screen.texts()
        // The slice runs from Northbound to two texts past Southbound. Each trip time is followed
        // by its "cancelled" mark: three northbound trips and one southbound trip for route 1.
        assertEquals(listOf("Northbound", "7:30 AM", "cancelled", "8:00 AM", "cancelled", "5:15 PM", "cancelled", "Southbound", "12:00 PM", "cancelled"),
            texts.subList(texts.indexOf("Northbound"), texts.indexOf("Southbound") + 3))
        assertTrue(texts.containsAll(listOf("Crosstown via Park Ave", "Westbound", "8:50 AM", "5:30 PM")))
        assertFalse(screen.has("Airport - Lakewood"))
        screen.type("cross")
        // Filtering by "cross" keeps route 3's trips and hides route 1's.
        assertTrue(screen.has("8:50 AM") && !screen.has("7:30 AM"))
        screen.tap("Crosstown via Park Ave")
        screen.waitUntil("route 3's stops") { texts().any { it.startsWith("Park Ave") } }
    }

    @Test
    fun trainTabListsRailAndStreetcarWithStationsAndMapLinks() {
        val screen = Screen.start()
        screen.tap("Train")
        screen.waitFor("Downtown Streetcar")
        val texts = screen.texts()
        // Each line's short code comes just before its name. The streetcar follows the four rail
        // lines, and the two extra rows come last.
        assertEquals(listOf("BLUE", "Blue Line", "RED", "Red Line", "GREEN", "Green Line", "GOLD", "Gold Line", "SC", "Downtown Streetcar", "All Station Arrivals", "Live System Map"),
            texts.subList(texts.indexOf("BLUE"), texts.indexOf("Live System Map") + 1))
        assertFalse(screen.has("6 Bus cancellations") || screen.has("Airport - Lakewood"))
        screen.tap("RED")
        screen.waitUntil("the Red Line's stations") { texts().any { it.startsWith("LAKEWOOD-FT MCPHERSON") } }
    }
}
