/*
 * Supplies a placeholder alerts screen: a navigation stack holding one localized text. content is
 * a computed getter, so each read builds a new view rather than returning a stored one.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.NavigationStack
import skip.ui.Text
import skip.ui.View

internal object AlertsViewBody {

    val content: View
        get() = ComposeBuilder { composectx: ComposeContext ->
            NavigationStack {
                ComposeBuilder { composectx: ComposeContext ->
                    Text(LocalizedStringKey(stringLiteral = "alerts coming soon")).Compose(composectx)
                    ComposeResult.ok
                }
            }.Compose(composectx)
        }
}
