/*
 * Draws a route's badge inside a Compose Box. The ZStack composes into the content of the context
 * given at construction, and its one child, built through ComposeBuilder, passes its own context
 * to RouteColorDot, whose two circles then stack.
 */
package ralrivo.module

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.View
import skip.ui.ZStack

import ralrivo.module.MartaRouterV6.GetRoutesOutputType.Routes

internal class RouteBadgeLayout(ctx: ComposeContext, route: Routes) {
    private val ctx = ctx
    private val route = route

    @Composable operator fun invoke() {
        Box {
            ZStack {
                routeDot(route)
            }
                .Compose(ctx.content())
        }
    }

    private fun routeDot(route: Routes): View {
        return ComposeBuilder { composectx: ComposeContext ->
            RouteColorDot(route).Evaluate(composectx) }
    }
}
