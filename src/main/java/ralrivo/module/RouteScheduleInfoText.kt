/*
 * Shows the route and schedule heading as one localized Text, and the literal, ampersand included,
 * is the localization key.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

internal object RouteScheduleInfoText : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        Text(LocalizedStringKey("Route & Schedule Info")).Compose(composectx)
        return ComposeResult.ok
    }
}
