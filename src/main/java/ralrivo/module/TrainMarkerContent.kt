/*
 * Builds the content of one live train's map marker. A 40 by 40 centered ZStack holds the train's
 * direction indicator and is tagged with the train's ID. It is composed through the context that
 * TrainMapContent supplies.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.Alignment
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.View
import skip.ui.ZStack

internal class TrainMarkerContent(
    private val train: MartaRouterV6.GetTrainLocationsOutputType.Trains,
    private val ctx: ComposeContext,
    private val route: MartaRouterV6.GetRoutesOutputType.Routes,
    private val view: SkipAllTrainRouteMapView
) {
    @Composable
    operator fun invoke() {
        // The fixed 40 by 40 frame gives the marker content a constant size on the map.
        ZStack(alignment = Alignment.Companion.center, content = { indicatorContent(route, view, train) }).frame(width = 40.0, height = 40.0)
            .tag(train.trainId)
            .Compose(ctx.content())
    }

    companion object {

        private fun indicatorContent(route: MartaRouterV6.GetRoutesOutputType.Routes, view: SkipAllTrainRouteMapView, train: MartaRouterV6.GetTrainLocationsOutputType.Trains): View {
            return ComposeBuilder(TrainDirectionIndicatorContent(route, view, train))
        }
    }
}
