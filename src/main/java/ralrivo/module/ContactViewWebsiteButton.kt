/*
 * Composes one button that passes an https: URL to contactView.openURL when tapped. The button's
 * label is ContactViewWebsiteRow.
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
 * The URL is built only on a tap. Color.primary keeps the label in the ordinary text color, and
 * the lambda always returns ComposeResult.ok.
 */
internal fun ContactViewWebsiteButton(
    contactView: ContactView
): @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    Button(
        action = { contactView.openURL(URL("https://www.itsmarta.com")) },
        label = {
            ComposeBuilder(ContactViewWebsiteRow)
        }
    ).foregroundStyle(Color.primary).Compose(context)
    ComposeResult.ok
}
