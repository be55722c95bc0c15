/*
 * Builds the navigation link for one route row: the label is the route's cell, the destination is
 * that route's detail content, and both sit inside one replace group.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.NavigationLink

internal class RouteLinkContent(private val r: MartaRouterV6.GetRoutesOutputType.Routes, private val routesView: BusRoutesView) : (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(900245106)
        // The destination needs only the route, while the label also needs routesView for its
        // cancellation lookup, so the two constructors take different arguments.
        NavigationLink(destination = {
            ComposeBuilder(RouteRowContent(r))
        }, label = {
            ComposeBuilder(RouteCellContent(r, routesView))
        }).Compose(composectx, composer, changed and 14)
        // Closes the group opened at the top; without this call the composer's groups would be
        // left unbalanced.
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
