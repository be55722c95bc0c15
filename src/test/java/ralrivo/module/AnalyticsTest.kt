/*
 * Checks that Analytics.sendOnce logs an event only the first time per install, even when the app
 * is started again in between.
 */
package ralrivo.module

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Analytics events reach the module's logger; sendOnce only once per install, across restarts. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun sendOnceLogsOncePerInstall() {
        Screen.start()
        Analytics.sendOnce("app_AddBookmarkOnce")
        // The second call in the same run logs nothing.
        Analytics.sendOnce("app_AddBookmarkOnce")
        // Starting again keeps stored state, so this third call logs nothing either.
        Screen.start()
        Analytics.sendOnce("app_AddBookmarkOnce")
        // Counts log lines under the Ralrivo tag carrying the event name and an empty parameter
        // map, [:].
        assertEquals(1, ShadowLog.getLogsForTag("Ralrivo").count { it.msg == "analytics: app_AddBookmarkOnce [:]" })
    }
}
