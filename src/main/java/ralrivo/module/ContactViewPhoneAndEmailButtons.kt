/*
 * Composes two buttons one after the other. The first dials a number through a tel: URL and the
 * second starts an email through a mailto: URL. Each button hands its URL to contactView.openURL,
 * and their labels come from ContactViewPhoneRow and ContactViewEmailRow.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.foundation.URL
import skip.ui.Button
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult

/**
 * Both buttons set foregroundStyle to Color.primary, so their labels use the ordinary text color.
 * Each URL is built only when its button is tapped, and the lambda always ends with
 * ComposeResult.ok.
 */
internal fun ContactViewPhoneAndEmailButtons(
    contactView: ContactView
): @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    Button(
        action = { contactView.openURL(URL("tel:+14048485000")) },
        label = {
            ComposeBuilder(ContactViewPhoneRow)
        }
    ).foregroundStyle(Color.primary).Compose(context)
    Button(
        action = { contactView.openURL(URL("mailto:custserv@itsmarta.com")) },
        label = {
            ComposeBuilder(ContactViewEmailRow)
        }
    ).foregroundStyle(Color.primary).Compose(context)
    ComposeResult.ok
}
