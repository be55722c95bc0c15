/*
 * Renders an 8-point, route-colored location arrow for a train. It is rotated by the degrees
 * routeMap.indicatorRotationDegrees returns for the train's direction id among the route's
 * direction names.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.Angle
import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image

import ralrivo.module.MartaRouterV6.GetRoutesOutputType.Routes
import ralrivo.module.MartaRouterV6.GetTrainLocationsOutputType.Trains

internal class TrainIndicatorArrowAlternate(route: Routes, routeMap: SkipAllTrainRouteMapView, train: Trains) {
    private val route = route
    private val routeMap = routeMap
    private val train = train

    @Composable fun Evaluate(context: ComposeContext): ComposeResult {
        // The font size, not a frame, sets the symbol's size; at 0 degrees the arrow points up.
        Image(systemName = "location.north.fill").font(Font.system(8.0))
            .foregroundStyle(Color.fromHex(route.color))
            .rotationEffect(Angle.degrees(routeMap.indicatorRotationDegrees(train.directionId, route.directionNames)))
            .Compose(context)
        return ComposeResult.ok
    }
}
