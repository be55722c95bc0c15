/*
 * Renders one alert's details as a column of left-aligned texts: a bold title, an optional
 * location line, the description and a muted expiry line. A missing title or description becomes
 * an empty text rather than being skipped; only the location line is left out.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.lib.count
import skip.lib.joined
import skip.lib.split
import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.Font
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.TextAlignment
import skip.ui.View

internal class AlertDataContent(
    val data: MartaRouterV6.GetGeneralAlertsOutputType.Alerts.Data,
) : View {
    @Composable override fun ComposeContent(context: ComposeContext) {
        Text(data.title ?: "").multilineTextAlignment(TextAlignment.leading).font(Font.title3).bold().Compose(context)
        // A null location counts as zero, so the location line appears only for a non-empty
        // string.
        if ((data.location?.count ?: 0) > 0) {
            val location = LocalizedStringKey.StringInterpolation(0, 0)
            location.appendLiteral("Location: ")
            location.appendInterpolation(data.location ?: "")
            Text(LocalizedStringKey(location)).multilineTextAlignment(TextAlignment.leading).Compose(context)
        }
        Text(data.desc ?: "").multilineTextAlignment(TextAlignment.leading).Compose(context)
        // Expiry is an ISO date-time; show date and time separated by " - "
        val expires = LocalizedStringKey.StringInterpolation(0, 0)
        expires.appendLiteral("Expires: ")
        // A null expiry shows the label alone, and a value with no 'T' is shown unchanged.
        expires.appendInterpolation((data.expiryDate ?: "").split('T').joined(separator = " - "))
        Text(LocalizedStringKey(expires)).multilineTextAlignment(TextAlignment.leading).foregroundStyle(Color.secondary).Compose(context)
    }
}
