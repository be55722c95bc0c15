/*
 * Starts the app, waits for the first bus route, checks the five tabs and the bus route list, and
 * saves a screenshot; NATIVE graphics mode makes Robolectric draw real pixels for it.
 */
package ralrivo.module

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** README's start command runs this: the app starts against the stand-in server and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun startsWithFiveTabsAndTheBusRoutes() {
        val screen = Screen.start()
        // Waiting for a bus route name means the routes have loaded.
        screen.waitFor("Central - Lindbergh via Main St")
        val texts = screen.texts()
        for (tab in listOf("Bus", "Train", "Alerts", "Bookmarks", "More")) assertTrue("tab $tab in $texts", tab in texts)
        assertTrue(texts.containsAll(listOf("Airport - Lakewood", "Crosstown via Park Ave")))
        // This route must not be in the bus list.
        assertTrue("Downtown Streetcar" !in texts)
        // Saved to target/app-start.png.
        screen.shot(File("target/app-start.png"))
        println("On screen: $texts")
    }
}
