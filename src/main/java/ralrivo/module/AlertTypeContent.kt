/*
 * Draws an icon for the alert's type, followed by the type name, or UNKNOWN when there is none.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.Alignment
import skip.ui.ComposeContext
import skip.ui.Text
import skip.ui.View
import skip.ui.ZStack

internal class AlertTypeContent(
    val alerts: MartaRouterV6.GetGeneralAlertsOutputType.Alerts,
    val skipAlertsView: SkipAlertsView,
) : View {
    @Composable override fun ComposeContent(context: ComposeContext) {
        val type = alerts.type
        // There are three icon cases: a type the alerts view maps to a symbol gets that symbol
        // with a corner badge, and both an unmapped type and a missing type get the plain warning
        // triangle.
        if (type != null) {
            val secondary = skipAlertsView.secondaryIconName(type)
            if (secondary != null) {
                ZStack(alignment = Alignment.topLeading, content = { SecondarySymbolIcon(secondarySymbol = secondary) }).Compose(context)
            } else {
                ZStack(content = { UnknownSymbolIcon }).Compose(context)
            }
        } else {
            ZStack(content = { NullTypeIcon }).Compose(context)
        }
        Text(alerts.type ?: "UNKNOWN").Compose(context)
    }
}
