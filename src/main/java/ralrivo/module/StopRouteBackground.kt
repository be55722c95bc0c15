/*
 * Builds the framed popup shown for a stop marker. StopContentColumn's text is wrapped in a
 * ZStack, styled, and composed into the content of the context given at construction.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import com.google.android.gms.maps.model.Marker

import skip.ui.BackgroundStyle
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.RoundedCornerStyle
import skip.ui.RoundedRectangle
import skip.ui.View
import skip.ui.ZStack

import ralrivo.module.MartaRouterV6.GetRoutesOutputType.Routes
import ralrivo.module.MartaRouterV6.GetStopsOutputType.Stops

internal class StopRouteBackground(route: Routes, ctx: ComposeContext, routeMap: SkipAllTrainRouteMapView, stops: Stops) {
    private val route = route
    private val ctx = ctx
    private val routeMap = routeMap
    private val stops = stops

    // Info window content for a stop marker, framed in the route's color.
    @Composable operator fun invoke(m: Marker) {
        // Computed once per composition from the route's hex color, at half opacity.
        val routeColor = Color.fromHex(route.color).opacity(0.5)
        // Modifier order matters. Padding of 8 comes first, so the background and the 2-point
        // border wrap the padded area. clipShape comes last, so the radius-4 rounding also trims
        // the border's corners.
        ZStack {
            stopContent(routeMap, stops)
        }
            .padding(8.0)
            .background(BackgroundStyle.background)
            .border(routeColor, 2.0)
            .clipShape(RoundedRectangle(4.0, style = RoundedCornerStyle.continuous))
            .Compose(ctx.content())
    }

    /**
     * Deferred through ComposeBuilder so that StopContentColumn composes inside the ZStack's
     * context.
     */
    private fun stopContent(routeMap: SkipAllTrainRouteMapView, stops: Stops): View {
        return ComposeBuilder { composectx: ComposeContext ->
            StopContentColumn(routeMap, stops).Evaluate(composectx) }
    }
}
