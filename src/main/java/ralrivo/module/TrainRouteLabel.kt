/*
 * Shows two texts for a train: a bold block with the route name and, on a second line, the vehicle
 * number; then a plain line with the direction name the view derives from directionId.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

// MARK: - Train route label

internal class TrainRouteLabel(
    internal val train: MartaRouterV6.GetTrainLocationsOutputType.Trains,
    internal val view: SkipRouteMapView
) : View {

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            val routeText = LocalizedStringKey.StringInterpolation(0, 0)
            routeText.appendLiteral("Route ")
            routeText.appendInterpolation(train.routeName)
            routeText.appendLiteral("\n")
            routeText.appendLiteral("Vehicle No: ")
            routeText.appendInterpolation(train.trainId)
            Text(LocalizedStringKey(routeText))
                .bold()
                .Compose(composectx)
            val directionText = LocalizedStringKey.StringInterpolation(0, 0)
            directionText.appendInterpolation(view.directionName(train.directionId))
            Text(LocalizedStringKey(directionText)).Compose(composectx)
            ComposeResult.ok
        }
    }
}
