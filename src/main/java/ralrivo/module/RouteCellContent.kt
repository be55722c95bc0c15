/*
 * Renders a RouteCellView for one route, together with the cancellation entry held by the routes
 * view's fetcher, inside one replace group.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult

internal class RouteCellContent(private val r: MartaRouterV6.GetRoutesOutputType.Routes, private val routesView: BusRoutesView) : (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(-758905045)
        // Each row gets only the cancellations entry keyed by this route's shortName, so routes
        // sharing a shortName show the same entry.
        RouteCellView(r, routesView.cancellationFetcher.busCancellationsMap[r.shortName]).Compose(composectx, composer, changed and 14 or 64)
        // Must pair with the start call above so that the composer's group structure stays
        // balanced.
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
