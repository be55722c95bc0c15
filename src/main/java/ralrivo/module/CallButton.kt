/*
 * Wraps a fixed tel: URL in a button whose tap goes through contactView.openURL, while its visible
 * label is the shared phone row, drawn in the primary color.
 */
package ralrivo.module

import skip.foundation.URL
import skip.ui.Button
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.View

// Opens the dialer with the contact phone number.
internal class CallButton(private val contactView: ContactView) {
    fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            Button(action = { -> contactView.openURL(URL(string = "tel:+15550100199")) }, label = { -> PhoneRow.body() })
                .foregroundStyle(Color.primary)
                .Compose(composectx)
            // Reports success only after the button has been composed into the caller's context.
            ComposeResult.ok
        }
    }
}
