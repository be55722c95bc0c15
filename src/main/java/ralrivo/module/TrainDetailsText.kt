/*
 * Composes two Text views for a train. The first is a bold two-line label with the route name and
 * vehicle number; the second is the direction name that routeMap resolves from the train's
 * direction id and the route's direction names.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text

import ralrivo.module.MartaRouterV6.GetRoutesOutputType.Routes
import ralrivo.module.MartaRouterV6.GetTrainLocationsOutputType.Trains

internal class TrainDetailsText(train: Trains, routeMap: SkipAllTrainRouteMapView, route: Routes) {
    private val train = train
    private val routeMap = routeMap
    private val route = route

    @Composable fun Evaluate(context: ComposeContext): ComposeResult {
        // The literals stay in the localization key while routeName and trainId become format
        // arguments. The newline literal splits the bold text into two lines.
        val str = LocalizedStringKey.StringInterpolation(0, 0)
        str.appendLiteral("Route ")
        str.appendInterpolation(train.routeName)
        str.appendLiteral("\n")
        str.appendLiteral("Vehicle No: ")
        str.appendInterpolation(train.trainId)
        Text(LocalizedStringKey(str)).bold()
            .Compose(context)
        val direction = LocalizedStringKey.StringInterpolation(0, 0)
        direction.appendInterpolation(routeMap.directionName(train.directionId, route.directionNames))
        Text(LocalizedStringKey(direction))
            .Compose(context)
        return ComposeResult.ok
    }
}
