package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationLink

internal class RouteLinkContent(private val r: MartaRouterV6.GetRoutesOutputType.Routes, private val routesView: BusRoutesView) : (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(p1_ComposeContext: ComposeContext, p1_Composer: Composer, p1_Int: Int): ComposeResult {
        p1_Composer.startReplaceGroup(900245106)
        // The destination needs only the route, while the label also needs routesView for its
        // cancellation lookup, so the two constructors take different arguments.
        NavigationLink(destination = {
            ComposeBuilder(RouteRowContent(r))
        }, label = {
            ComposeBuilder(RouteCellContent(r, routesView))
        }).Compose(p1_ComposeContext, p1_Composer, p1_Int and 14)
        val result = ComposeResult.ok
        p1_Composer.endReplaceGroup()
        return result
    }
}
