/*
 * Makes the route map callable as a Compose function: it wraps the Google map content in a
 * ComposeView inside one replaceable group and always returns an ok result.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ComposeView

internal class RouteMapComposeView(private val routeMap: SkipRouteMapView) : Function3<ComposeContext, Composer, Int, ComposeResult> {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceableGroup(-1130239326)
        // The map content is built inside the ComposeView lambda, so it gets that view's own
        // context.
        ComposeView { ctx -> RouteMapGoogleMapContent(routeMap)(ctx) }.Compose(composectx, composer, changed and 0xE)
        composer.endReplaceableGroup()
        return ComposeResult.ok
    }
}
