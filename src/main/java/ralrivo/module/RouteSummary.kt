/*
 * Navigation destination for a cancellation: it hands the route to RouteView and adds nothing
 * around it.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.View

import ralrivo.module.MartaRouterV6.GetRoutesOutputType.Routes

internal class RouteSummary(val route: Routes): View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        RouteView(route).Compose(composectx)
        return ComposeResult.ok
    }
}
