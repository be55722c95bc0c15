/*
 * Renders a tappable row that passes a tel: URL to the injected ContactView's openURL and uses
 * MobilityPhoneRow as its label.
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

internal class MobilityPhoneButton(private val contact: ContactView) : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        // The dialled tel: target and the number shown by MobilityPhoneLabel are separate
        // literals, so both must change together. Color.primary keeps the label from taking the
        // button tint.
        Button(action = { contact.openURL(URL("tel:+14048485000")) }, label = { ComposeBuilder { composectx: ComposeContext -> MobilityPhoneRow.Compose(composectx) } }).foregroundStyle(Color.primary).Compose(composectx)
        return ComposeResult.ok
    }
}
