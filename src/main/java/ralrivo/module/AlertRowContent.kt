/*
 * Lays out an alert's type icon and label side by side, passing the given alerts view through so
 * it can choose the icon.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeContext
import skip.ui.HStack
import skip.ui.View

internal class AlertRowContent(
    val alerts: MartaRouterV6.GetGeneralAlertsOutputType.Alerts,
    val skipAlertsView: SkipAlertsView,
) : View {
    @Composable override fun ComposeContent(context: ComposeContext) {
        HStack(content = { AlertTypeContent(alerts = alerts, skipAlertsView = skipAlertsView) }).Compose(context)
    }
}
