/*
 * Passes an alert's type and the item's children to the general alerts view, using "Unknown" and
 * an empty array when either is missing.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.lib.arrayOf
import skip.ui.ComposeContext
import skip.ui.View

internal class GeneralAlertContent(
    val alerts: MartaRouterV6.GetGeneralAlertsOutputType.Alerts,
    val item: SkipAlertItem,
) : View {
    @Composable override fun ComposeContent(context: ComposeContext) {
        SkipGeneralAlertsView(type = alerts.type ?: "Unknown", children = item.children ?: arrayOf()).Compose(context)
    }
}
