package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult

internal class RouteCellContent(private val r: MartaRouterV6.GetRoutesOutputType.Routes, private val routesView: BusRoutesView) : (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(p1_ComposeContext: ComposeContext, p1_Composer: Composer, p1_Int: Int): ComposeResult {
        p1_Composer.startReplaceGroup(-758905045)
        // Each row gets only the cancellations entry keyed by this route's shortName, so routes
        // sharing a shortName show the same entry.
        RouteCellView(r, routesView.cancellationFetcher.busCancellationsMap[r.shortName]).Compose(p1_ComposeContext, p1_Composer, p1_Int and 14 or 64)
        val result = ComposeResult.ok
        p1_Composer.endReplaceGroup()
        return result
    }
}
