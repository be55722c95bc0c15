/*
 * Wraps the leading column for a route and cancellation in a navigation link whose destination is
 * the route summary, so tapping a cancellation opens that route's view.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationLink
import skip.ui.View

import ralrivo.module.MartaRouterV6.GetBusCancellationsOutputType.Cancellations
import ralrivo.module.MartaRouterV6.GetRoutesOutputType.Routes

internal class CancellationNavigationLink(private val route: Routes, private val cancellation: Cancellations): View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        // The destination gets only the route; the cancellation shapes just the label.
        NavigationLink(destination = { RouteSummary(route) }) { CancellationLeadingColumn(route, cancellation) }
            .Compose(composectx)
        return ComposeResult.ok
    }
}
