/*
 * Builds a list section for one cancellation, but only when its route short name resolves to a
 * route through the bus cancellations view.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Section
import skip.ui.View

import ralrivo.module.MartaRouterV6.GetBusCancellationsOutputType.Cancellations

internal class CancellationSection(private val busCancellationsView: BusCancellationsView, private val cancellation: Cancellations): View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        // When the lookup gives null, no section is composed and that cancellation is left out of
        // the list.
        busCancellationsView.routeForShortName(cancellation.routeShortName)?.let { route -> Section({
                CancellationNavigationLink(route, cancellation)
            }, {
                // EmptyFooter draws nothing in the footer slot.
                EmptyFooter
            })
            .Compose(composectx)
        }
        return ComposeResult.ok
    }
}
