/*
 * Checks the More tab's update banner, link rows and version footer. Each link is tapped, and the
 * test reads the started intent and the analytics lines logged under the Ralrivo tag. The second
 * test sets the shared update checker's latest build number directly. The banner must stay for a
 * build above the installed 1201 and disappear once the number equals it.
 */
package ralrivo.module

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The More tab, its beta banner, links and footer. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    /**
     * Both tests wait on this exact text, line break included.
     */
    private val banner = "Ralrivo Beta v1.2.5 is available!\nTap to update now."

    @Test
    fun showsTheBannerRowsAndVersionAndOpensEachLink() {
        val screen = Screen.start()
        screen.tap("More")
        screen.waitFor(banner)
        assertTrue(screen.texts().containsAll(listOf("Contact MARTA", "ATL TSA Wait Times")))
        // The footer text holds more than the version, so only containment is checked.
        assertTrue(screen.texts().any { "Version 1.2.1 (1201)" in it })
        val links = listOf(
            banner to "https://project.example/beta/ralrivo-1.2.5.apk",
            "Twitter - @example_project" to "https://x.com/example_project",
            "Twitter - @example_dev" to "https://x.com/example_dev",
            "Web - https://project.example" to "https://project.example",
        )
        for ((label, url) in links) {
            screen.tap(label)
            val intent = shadowOf(screen.activity.application).nextStartedActivity
            assertEquals(label, Intent.ACTION_VIEW, intent.action)
            assertEquals(label, url, intent.dataString)
        }
        // ShadowLog keeps the app's log calls. Each tapped link logged an event, and the banner's
        // event names the offered build.
        val logged = ShadowLog.getLogsForTag("Ralrivo").map { it.msg }
        assertTrue(logged.toString(), logged.containsAll(listOf("analytics: app_settings_BetaUpdate [build: 1205]",
            "analytics: app_settings_Twitter [username: example_dev]", "analytics: app_settings_Website [:]")))
    }

    @Test
    fun bannerOnlyForABuildNewerThanTheInstalledOne() {
        val screen = Screen.start()
        screen.tap("More")
        screen.waitFor(banner)
        SkipBetaUpdateChecker.shared.latestBuildNumber = 1202
        // 1202 is newer than the installed 1201, so after 100 ms of idling the banner must still
        // show.
        screen.idle(100)
        assertTrue(screen.has(banner))
        // This equals the installed build, which must make the banner go away.
        SkipBetaUpdateChecker.shared.latestBuildNumber = 1201
        screen.waitUntil("the banner to go") { !has(banner) }
    }
}
