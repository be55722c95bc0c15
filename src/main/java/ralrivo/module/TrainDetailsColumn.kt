/*
 * Stacks a train's details in a leading-aligned VStack. The single child is deferred through
 * ComposeBuilder, so TrainDetailsText composes with the stack's own context and its bold route
 * line and direction line align left.
 */
package ralrivo.module

import androidx.compose.runtime.Composable

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HorizontalAlignment
import skip.ui.VStack
import skip.ui.View

import ralrivo.module.MartaRouterV6.GetRoutesOutputType.Routes
import ralrivo.module.MartaRouterV6.GetTrainLocationsOutputType.Trains

internal class TrainDetailsColumn(train: Trains, routeMap: SkipAllTrainRouteMapView, route: Routes) {
    private val train = train
    private val routeMap = routeMap
    private val route = route

    @Composable fun Evaluate(context: ComposeContext): ComposeResult {
        VStack(alignment = HorizontalAlignment.leading) {
            trainText(train, routeMap, route)
        }
            .Compose(context)
        return ComposeResult.ok
    }

    /**
     * train, routeMap and route are forwarded unchanged; routeMap supplies the direction name
     * inside TrainDetailsText.
     */
    private fun trainText(train: Trains, routeMap: SkipAllTrainRouteMapView, route: Routes): View {
        return ComposeBuilder { composectx: ComposeContext ->
            TrainDetailsText(train, routeMap, route).Evaluate(composectx) }
    }
}
