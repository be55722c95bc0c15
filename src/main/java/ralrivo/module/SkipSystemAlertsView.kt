/*
 * Shows each alert item as one row of a List titled with the given title, in the order of
 * children.
 */
package ralrivo.module

import skip.lib.Array
import skip.lib.sref
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.List
import skip.ui.Text
import skip.ui.View

/**
 * The system alerts under one title, each shown by its description.
 */
internal class SkipSystemAlertsView: View {
    internal val title: String
    internal val children: Array<SkipAlertItem>

    constructor(title: String, children: Array<SkipAlertItem>) {
        this.title = title
        this.children = children.sref()
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            List(children) { alert: SkipAlertItem ->
                ComposeBuilder { composectx: ComposeContext ->
                    val type = alert.item
                    // Only SystemSubLevelCase items compose text; other cases compose nothing in
                    // their row, and a null desc shows as an empty string.
                    if (type is SkipAlertType.SystemSubLevelCase) {
                        Text(type.associated0.desc ?: "").Compose(composectx)
                    }
                    ComposeResult.ok
                }
            }.navigationTitle(title).Compose(composectx)
        }
    }
}
