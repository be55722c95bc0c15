/*
 * Composes one button that passes a tel: URL to contactView.openURL when tapped. The button's
 * label is ContactViewAltPhoneRow, and the number it dials differs from the one in
 * ContactViewPhoneAndEmailButtons.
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
 * The returned lambda draws into the caller's context and always reports ComposeResult.ok. The URL
 * is built inside the action, so it is created only on a tap.
 */
internal fun ContactViewAltPhoneButton(
    contactView: ContactView
): @Composable (ComposeContext) -> ComposeResult = { context: ComposeContext ->
    Button(
        action = { contactView.openURL(URL("tel:+14048483939")) },
        label = {
            ComposeBuilder(ContactViewAltPhoneRow)
        }
    ).foregroundStyle(Color.primary).Compose(context)
    ComposeResult.ok
}
