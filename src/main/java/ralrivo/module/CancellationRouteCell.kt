/*
 * Draws the route's cell, then one trailing column for each headway of the cancellation.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ForEach
import skip.ui.View

import ralrivo.module.MartaRouterV6.GetBusCancellationsOutputType.Cancellations
import ralrivo.module.MartaRouterV6.GetRoutesOutputType.Routes

internal class CancellationRouteCell(private val route: Routes, private val cancellation: Cancellations): View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        RouteCellView(route, null).Compose(composectx)
        // Each headway serves as its own ForEach id, so equal headways share an identity. An empty
        // headway list leaves only the route cell.
        ForEach(cancellation.headways, id = { it }) { headway -> HeadwayTrailingColumn(headway) }.Compose(composectx)
        return ComposeResult.ok
    }
}
