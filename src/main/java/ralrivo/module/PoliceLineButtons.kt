/*
 * Composes two dial buttons, non-emergency first and emergency second. When tapped, each passes a
 * tel: URL to the shared ContactView's openURL.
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

internal class PoliceLineButtons(private val contact: ContactView) : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        // Each dialled number is a literal separate from the one displayed by its row's label, so
        // the two must be edited together.
        Button(action = { contact.openURL(URL("tel:+14048484900")) }, label = { ComposeBuilder { composectx: ComposeContext -> NonEmergencyRow.Compose(composectx) } }).foregroundStyle(Color.primary).Compose(composectx)
        Button(action = { contact.openURL(URL("tel:+14048484911")) }, label = { ComposeBuilder { composectx: ComposeContext -> EmergencyRow.Compose(composectx) } }).foregroundStyle(Color.primary).Compose(composectx)
        return ComposeResult.ok
    }
}
