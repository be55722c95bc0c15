/*
 * Checks the all-stations list: loading and searching, the 18-second refresh timer that must exist
 * only while the list is shown, and that leaving before the stations load starts no timer.
 * Choreographer frames are paused so that only the test moves the clock forward.
 */
package ralrivo.module

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** All stations, from the Train tab's "All Station Arrivals". */
@RunWith(RobolectricTestRunner::class)
class AllStationsTest {
    // Frames run as the looper's clock is advanced, so the spinner does not run the clock ahead.
    @Before
    fun frames() = ShadowChoreographer.setPaused(true)

    /**
     * Goes to the Train tab, then All Station Arrivals, and waits for the list's title.
     */
    private fun openStations(): Screen {
        val screen = Screen.start()
        screen.tap("Train")
        screen.waitFor("All Station Arrivals")
        screen.tap("All Station Arrivals")
        screen.waitFor("All Train Stations")
        return screen
    }

    @Test
    fun stationsLoadOnOpeningAndSearch() {
        val screen = openStations()
        // The spinner goes once the stations and their first arrivals are in, with no wait for the timer.
        screen.waitFor("AIRPORT STATION")
        // Ten names ending in STATION are listed before any search.
        assertEquals(10, screen.texts().count { it.endsWith("STATION") })
        // The lowercase query matches upper-case names, and only the two containing PARK remain.
        screen.type("park")
        assertEquals(listOf("EDGEWOOD-CANDLER PARK STATION", "INMAN PARK-REYNOLDSTOWN STATION"), screen.texts().filter { it.endsWith("STATION") })
    }

    @Test
    fun arrivalsRefreshEvery18SecondsWhileShownOnly() {
        val screen = openStations()
        // Its timer: within 18 s (a screen left open by an earlier test may still tick every 59 s).
        fun Screen.refreshTimers() = timers().filter { it <= 18000 }
        // Polls until the list has scheduled its refresh timer.
        screen.waitUntil("the refresh timer") { refreshTimers().isNotEmpty() }
        assertEquals(1, screen.refreshTimers().size)
        // Advancing the clock by one full 18000 ms period lets the refresh fire; afterwards there
        // is still one timer, not a second one stacked on the first.
        screen.idle(18000)
        screen.waitFor("AIRPORT STATION")
        assertEquals(1, screen.refreshTimers().size)
        // Going back must cancel the refresh timer.
        screen.tap("Back")
        screen.waitFor("Live System Map")
        assertEquals(emptyList<Long>(), screen.refreshTimers())
    }

    @Test
    fun leavingBeforeTheStationsLoadStartsNoTimer() {
        val screen = Screen.start()
        screen.tap("Train")
        screen.waitFor("All Station Arrivals")
        // With requests held the stations never load, so going back before then must leave no
        // timer started in the meantime.
        assertEquals(emptySet<Runnable>(), screen.timersStartedWhileRequestsHeld {
            tap("All Station Arrivals")
            waitFor("All Train Stations")
            tap("Back")
            waitFor("Live System Map")
        })
    }
}
