/*
 * Supplies the localized "Service type" text, looked up by that key.
 */
package ralrivo.module

import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

/// Localized "Service type" label.
internal object RouteServiceTypeLabelContent : View {
    override fun body(): View {
        return Text(LocalizedStringKey("Service type"))
    }
}
