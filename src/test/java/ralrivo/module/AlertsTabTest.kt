/*
 * Tests the Alerts tab: one drives the UI through Screen and checks the list order, the system
 * alerts, one rail group and a refresh; the other calls SkipAlertsView's loaders directly and
 * checks how the items are grouped.
 */
package ralrivo.module

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import skip.foundation.ProcessInfo

/** The Alerts tab lists the system alerts and one row per general alert group, each opening its alerts. */
@RunWith(RobolectricTestRunner::class)
class AlertsTabTest {
    @Test
    fun alertsTabOpensSystemAlertsAndAGroup() {
        val screen = Screen.start()
        screen.tap("Alerts")
        // Seeing the first group name means the general alerts have loaded.
        screen.waitFor("Rail")
        val texts = screen.texts()
        // The tab shows its title, the system alerts row, then the groups in the order Rail, Bus,
        // Elevator.
        assertEquals(listOf("Alerts", "SYSTEM ALERTS", "Rail", "Bus", "Elevator"), texts.take(5))

        screen.tap("SYSTEM ALERTS")
        assertTrue(screen.has("Holiday schedule: Sunday service runs on public holidays."))
        assertTrue(screen.has("Fare machines at CENTRAL STATION take cards only."))
        screen.tap("Back")

        screen.tap("Rail")
        val rail = screen.texts()
        // From the group's first alert: title, location, text and expiry, in that order.
        assertEquals(listOf("Single tracking", "Location: CENTRAL STATION",
            "Trains share one track between CENTRAL STATION and NORTH AVENUE STATION. Expect 10 minute delays.",
            "Expires: 2099-12-31 - 23:00:00"), rail.drop(rail.indexOf("Single tracking")).take(4))
        // Escalator repair must not show on the Rail screen.
        assertFalse(screen.has("Escalator repair"))
        screen.tap("Back")

        // A reload must end with the groups back and no loading text left.
        screen.refresh()
        screen.waitFor("Elevator")
        assertFalse(screen.has("Loading..."))
    }

    @Test
    fun eachGroupKeepsOnlyItsAlertsThatHaveNotExpired() {
        // Set before the view is made, since values the app reads go through androidContext.
        ProcessInfo.processInfo.androidContext = RuntimeEnvironment.getApplication()
        // Reading url initialises the StandInServer object before the view makes requests.
        StandInServer.url
        val view = SkipAlertsView()
        // runBlocking waits for both loads, system alerts first, before alertItems is read.
        runBlocking {
            view.getSystemAlerts()
            view.getGeneralAlerts()
        }
        val items = view.alertItems.toList()
        // The system group comes first and holds the two system alerts.
        assertEquals(2, items[0].children!!.count)
        assertTrue(items[0].item is SkipAlertType.SystemTopLevelCase)
        // Each remaining item is a general group, reduced to its type and the messageIds of its
        // children.
        val groups = items.drop(1).map { item ->
            val type = (item.item as SkipAlertType.GeneralTopLevelCase).associated0.type
            type to item.children!!.toList().map { (it.item as SkipAlertType.GeneralSubLevelCase).associated0.messageId }
        }
        // Exactly one alert per group, in the same Rail, Bus, Elevator order.
        assertEquals(listOf("Rail" to listOf("R-1001"), "Bus" to listOf("B-2001"), "Elevator" to listOf("E-3001")), groups)
    }
}
