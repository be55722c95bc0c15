/*
 * Captures a context, a map view and a train at construction, then draws the marker when
 * composable code invokes it.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.Alignment
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ZStack

/**
 * Marker body for one train: the indicator centered in a 40 by 40 frame.
 */
internal class RouteMapTrainMarkerContent(private val ctx: ComposeContext, private val routeMap: SkipRouteMapView, private val train: MartaRouterV6.GetTrainLocationsOutputType.Trains) {
    @Composable
    operator fun invoke() {
        // Composes into the content scope of the captured context, not into a context supplied at
        // call time.
        ZStack(alignment = Alignment.center, content = { ComposeBuilder(TrainIndicatorContent(routeMap = routeMap, train = train)) }).frame(width = 40.0, height = 40.0).Compose(ctx.content())
    }
}
