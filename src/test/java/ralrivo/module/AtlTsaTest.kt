/*
 * Checks the ATL TSA wait times screen, reached from the More tab and from the airport station's
 * stop, and the colour bands timeToColor gives for wait minutes.
 */
package ralrivo.module

import androidx.compose.ui.graphics.toArgb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ATL TSA wait times, from the More tab and from the airport station's stop. */
@RunWith(RobolectricTestRunner::class)
class AtlTsaTest {
    @Test
    fun waitTimesFromTheMoreTab() {
        val screen = Screen.start()
        screen.tap("More")
        screen.tap("ATL TSA Wait Times")
        screen.waitFor("Main Checkpoint")
        val texts = screen.texts()
        // A checkpoint's row is its name followed by two texts, the location and the wait.
        fun row(name: String) = texts.drop(texts.indexOf(name)).take(3)
        assertEquals(listOf("Main Checkpoint", "Domestic Terminal, Level 2", "20 min"), row("Main Checkpoint"))
        // A closed checkpoint shows CLOSED where the minutes would be.
        assertEquals(listOf("West Checkpoint", "Domestic Terminal, West", "CLOSED"), row("West Checkpoint"))
        assertEquals(listOf("International Checkpoint", "International Terminal", "25 min"), row("International Checkpoint"))
        assertTrue(texts.any { it.startsWith("TSA wait times are approximate") })
    }

    @Test
    fun fromTheAirportStationStop() {
        val screen = Screen.start()
        screen.tap("Train")
        screen.waitFor("Red Line")
        screen.tap("Red Line")
        screen.waitFor("AIRPORT STATION")
        screen.tap("AIRPORT STATION")
        screen.waitFor("View ATL TSA Wait Times")
        screen.tap("View ATL TSA Wait Times")
        screen.waitFor("International Checkpoint")
    }

    @Test
    fun waitColoursChangeAfter15_30_45And60Minutes() {
        val view = ATLTSAView()
        // Pairs sit on each side of every boundary (15 and 16, 30 and 31, 45 and 46, 60 and 61),
        // so each band includes its upper bound.
        val expected = listOf(0 to 0xFF08A702, 15 to 0xFF08A702, 16 to 0xFFFFD603, 30 to 0xFFFFD603, 31 to 0xFFECA502,
            45 to 0xFFECA502, 46 to 0xFFD95D01, 60 to 0xFFD95D01, 61 to 0xFFC51601)
        // The hex literals are Long, so toInt is needed to compare them with the Int from toArgb.
        for ((minutes, argb) in expected) assertEquals("$minutes min", argb.toInt(), view.timeToColor(minutes).colorImpl().toArgb())
    }
}
