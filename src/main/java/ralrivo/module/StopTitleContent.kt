/*
 * Composes two Text lines in order: first the stop name from routeMap.stopString in bold, then a
 * secondary-colored hint to tap for arrival times.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text

import ralrivo.module.MartaRouterV6.GetStopsOutputType.Stops

internal class StopTitleContent(routeMap: SkipAllTrainRouteMapView, stops: Stops) {
    private val routeMap = routeMap
    private val stops = stops

    @Composable fun Evaluate(context: ComposeContext): ComposeResult {
        // The name is passed as an interpolation rather than a literal, so the stop name becomes a
        // format argument instead of a localization key.
        val str = LocalizedStringKey.StringInterpolation(0, 0)
        str.appendInterpolation(routeMap.stopString(stops))
        Text(LocalizedStringKey(str)).bold()
            .Compose(context)
        Text(LocalizedStringKey("Tap for arrival times")).foregroundColor(Color.secondary)
            .Compose(context)
        return ComposeResult.ok
    }
}
