/*
 * Puts a stop's title lines in a leading-aligned VStack, so the bold name and the hint beneath it
 * share a left edge. routeMap and stops pass through unchanged to StopTitleContent, which builds
 * the lines.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HorizontalAlignment
import skip.ui.VStack
import skip.ui.View

import ralrivo.module.MartaRouterV6.GetStopsOutputType.Stops

internal class StopContentColumn(routeMap: SkipAllTrainRouteMapView, stops: Stops) {
    private val routeMap = routeMap
    private val stops = stops

    @Composable fun Evaluate(context: ComposeContext): ComposeResult {
        VStack(alignment = HorizontalAlignment.leading) {
            stopTitle(routeMap, stops)
        }
            .Compose(context)
        return ComposeResult.ok
    }

    /**
     * Deferred through ComposeBuilder so that StopTitleContent composes with the VStack's context
     * rather than the outer one.
     */
    private fun stopTitle(routeMap: SkipAllTrainRouteMapView, stops: Stops): View {
        return ComposeBuilder { composectx: ComposeContext ->
            StopTitleContent(routeMap, stops).Evaluate(composectx) }
    }
}
