/*
 * Composes a phone button and an email button, and both send their URL through the injected
 * ContactView's openURL. The phone button dials the same tel: literal as MobilityPhoneButton.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.foundation.URL
import skip.ui.Button
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.View

internal class SchedulingButtons(private val contact: ContactView) : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        Button(action = { contact.openURL(URL("tel:+14048485000")) }, label = { ComposeBuilder { composectx: ComposeContext -> SchedulingPhoneRow.Compose(composectx) } }).foregroundStyle(Color.primary).Compose(composectx)
        // The mailto: URL carries only the address, with no subject or body, and must stay in step
        // with SchedulingEmailLabel's text.
        Button(action = { contact.openURL(URL("mailto:schedinfo@itsmarta.com")) }, label = { ComposeBuilder { composectx: ComposeContext -> SchedulingEmailRow.Compose(composectx) } }).foregroundStyle(Color.primary).Compose(composectx)
        return ComposeResult.ok
    }
}
