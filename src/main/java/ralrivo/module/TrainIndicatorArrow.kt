/*
 * Draws a small 8-point arrow in the route's hex color. It is turned by the angle
 * routeMap.indicatorRotationDegrees computes from the train's direction id and the route's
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

internal class TrainIndicatorArrow(route: Routes, routeMap: SkipAllTrainRouteMapView, train: Trains) {
    private val route = route
    private val routeMap = routeMap
    private val train = train

    @Composable fun Evaluate(context: ComposeContext): ComposeResult {
        // The symbol points up at zero rotation, so the returned degrees act as a heading measured
        // clockwise from up.
        Image(systemName = "location.north.fill").font(Font.system(8.0))
            .foregroundStyle(Color.fromHex(route.color))
            .rotationEffect(Angle.degrees(routeMap.indicatorRotationDegrees(train.directionId, route.directionNames)))
            .Compose(context)
        return ComposeResult.ok
    }
}
