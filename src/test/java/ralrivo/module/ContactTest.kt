/*
 * Opens the contact page from the More tab and taps each button in turn. After each tap it reads
 * the next started activity from Robolectric's shadow application and checks the intent's action
 * and data. Labels that repeat are told apart by the index passed to tap, so the list must follow
 * the page's layout order.
 */
package ralrivo.module

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each Contact button starts the intent for its tel:, mailto: or https: link. */
@RunWith(RobolectricTestRunner::class)
class ContactTest {
    @Test
    fun eachButtonOpensItsLink() {
        val screen = Screen.start()
        screen.tap("More")
        screen.tap("Contact MARTA")
        screen.waitFor("Customer Service")
        // The same phone label appears three times, and indices 0, 1 and 2 pick each occurrence.
        // The expected URIs drop the punctuation and add a +1 prefix.
        val buttons = listOf(
            Triple("(404) 848-5000", 0, "tel:+14048485000"),
            Triple("custserv@itsmarta.com", 0, "mailto:custserv@itsmarta.com"),
            Triple("(404) 848-5000", 1, "tel:+14048485000"),
            Triple("schedinfo@itsmarta.com", 0, "mailto:schedinfo@itsmarta.com"),
            Triple("(404) 848-5000", 2, "tel:+14048485000"),
            Triple("(404) 848-3939", 0, "tel:+14048483939"),
            Triple("(555) 010-0199", 0, "tel:+15550100199"),
            Triple("Non-Emergency:\n(404) 848-4900", 0, "tel:+14048484900"),
            Triple("Emergency:\n(404) 848-4911", 0, "tel:+14048484911"),
            Triple("www.itsmarta.com", 0, "https://www.itsmarta.com"),
        )
        for ((label, index, url) in buttons) {
            screen.tap(label, index)
            val intent = shadowOf(screen.activity.application).nextStartedActivity
            // The label is the assertion message, so a failure names the button that opened the
            // wrong link.
            assertEquals(label, Intent.ACTION_VIEW, intent.action)
            assertEquals(label, url, intent.dataString)
        }
    }
}
