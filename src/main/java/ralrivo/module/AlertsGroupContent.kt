/*
 * Builds the alerts screen as a list whose rows are chosen by each alert's type. Top-level general
 * and system alerts become navigation links to a detail view, while sub-level alerts are drawn
 * inline as stacked data or plain description text. Rows come from the shared view's alertItems,
 * and pull-to-refresh calls back into that same view to reload them.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeResult
import skip.ui.Group
import skip.ui.HorizontalAlignment
import skip.ui.List
import skip.ui.LocalizedStringKey
import skip.ui.NavigationLink
import skip.ui.Text
import skip.ui.VStack
import skip.ui.View

internal class AlertsGroupContent(private val view: SkipAlertsView) {
    operator fun invoke(): View = ComposeBuilder {
        Group {
            ComposeBuilder {
                List(view.alertItems) { alert: SkipAlertItem ->
                    ComposeBuilder {
                        when (val type = (alert.item)) {
                            is SkipAlertType.GeneralTopLevelCase -> {
                                val alertData = type.associated0
                                // NavigationLink takes the destination first and the label second:
                                // the detail view gets the data and the whole alert item, and the
                                // row gets the data and the view.
                                NavigationLink({ ComposeBuilder { GeneralAlertContent(alertData, alert).Compose(it) } }, { ComposeBuilder { AlertRowContent(alertData, view).Compose(it) } }).Compose(it)
                            }
                            is SkipAlertType.GeneralSubLevelCase -> {
                                val alertData = type.associated0
                                // Sub-level general alerts open no detail view; their data is laid
                                // out leading-aligned with 10 points between items.
                                VStack(alignment = HorizontalAlignment.leading, spacing = 10.0, content = { ComposeBuilder { AlertDataContent(alertData).Compose(it) } }).Compose(it)
                            }
                            is SkipAlertType.SystemTopLevelCase -> {
                                val alertData = type.associated0
                                NavigationLink({ ComposeBuilder { SystemAlertContent(alertData, alert).Compose(it) } }, { ComposeBuilder { SystemRowContent(alertData).Compose(it) } }).Compose(it)
                            }
                            is SkipAlertType.SystemSubLevelCase -> {
                                val alertData = type.associated0
                                // A missing description becomes empty text, so the row still
                                // appears.
                                Text(alertData.desc ?: "").Compose(it)
                            }
                        }
                        ComposeResult.ok
                    }
                }.refreshable {
                    // System alerts are fetched first, then general alerts, and the refresh ends
                    // when both have returned.
                    view.getSystemAlerts(); view.getGeneralAlerts()
                }.Compose(it)
                ComposeResult.ok
            }
        }.navigationTitle(LocalizedStringKey("Alerts")).loadingView(view.alertItems.count == 0).Compose(it)
        ComposeResult.ok
    }
}
