/*
 * Draws a train's vehicle indicator, then adds direction-specific arrow content chosen by the
 * view's direction name for the train. East and west content is stacked vertically, while north
 * and south content sits in a horizontal row. The companion helpers wrap each choice in a
 * ComposeBuilder. TrainMarkerContent composes this class inside its fixed-size ZStack.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.VStack
import skip.ui.View

internal class TrainDirectionIndicatorContent(
    private val route: MartaRouterV6.GetRoutesOutputType.Routes,
    private val view: SkipAllTrainRouteMapView,
    private val train: MartaRouterV6.GetTrainLocationsOutputType.Trains
): Function3<ComposeContext, Composer, Int, ComposeResult> {
    override fun invoke(context: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        // This outer group is closed only at the end of invoke, after whichever branch runs. Any
        // early return added in between would leave it unbalanced.
        composer.startReplaceGroup(-1293728367)
        // The indicator is left-aligned only when directionId is exactly 0.0. Any other value,
        // such as 1.0, aligns it to the right.
        VehicleIndicator(size = 24.0, color = Color.fromHex(route.color), rotation = view.indicatorRotationDegrees(train.directionId, route.directionNames), isLeftAligned = train.directionId == 0.0)
            .Compose(context, composer, changed and 0xe)
        // Extra content is laid out vertically for east/west and horizontally for north/south
        if (view.directionName(train.directionId, route.directionNames) == "Eastbound") {
            composer.startReplaceGroup(55518362)
            // The eastbound and westbound branches differ only in which arrow type their content
            // builds.
            VStack(spacing = 1.0, content = { eastboundContent(route, view, train) })
                .Compose(context, composer, changed and 0xe)
            composer.endReplaceGroup()
        } else if (view.directionName(train.directionId, route.directionNames) == "Westbound") {
            composer.startReplaceGroup(55569722)
            VStack(spacing = 1.0, content = { westboundContent(route, view, train) })
                .Compose(context, composer, changed and 0xe)
            composer.endReplaceGroup()
        } else if (view.directionName(train.directionId, route.directionNames) == "Northbound") {
            composer.startReplaceGroup(55621115)
            // The northbound and southbound branches each wrap an arrow content class instead of a
            // closure.
            HStack(spacing = 1.0, content = { northboundContent(route, view, train) })
                .Compose(context, composer, changed and 0xe)
            composer.endReplaceGroup()
        } else if (view.directionName(train.directionId, route.directionNames) == "Southbound") {
            composer.startReplaceGroup(55672539)
            HStack(spacing = 1.0, content = { southboundContent(route, view, train) })
                .Compose(context, composer, changed and 0xe)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1727292133)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        return ComposeResult.ok
    }

    /**
     * Each helper captures route, view and train so the arrow content can compute the same color
     * and rotation as the indicator.
     */
    companion object {

        private fun eastboundContent(route: MartaRouterV6.GetRoutesOutputType.Routes, view: SkipAllTrainRouteMapView, train: MartaRouterV6.GetTrainLocationsOutputType.Trains): View {
            return ComposeBuilder { composectx: ComposeContext -> TrainIndicatorArrow(route, view, train).Evaluate(composectx) }
        }

        private fun westboundContent(route: MartaRouterV6.GetRoutesOutputType.Routes, view: SkipAllTrainRouteMapView, train: MartaRouterV6.GetTrainLocationsOutputType.Trains): View {
            return ComposeBuilder { composectx: ComposeContext -> TrainIndicatorArrowAlternate(route, view, train).Evaluate(composectx) }
        }

        private fun northboundContent(route: MartaRouterV6.GetRoutesOutputType.Routes, view: SkipAllTrainRouteMapView, train: MartaRouterV6.GetTrainLocationsOutputType.Trains): View {
            return ComposeBuilder(NorthboundArrowContent(route, view, train))
        }

        private fun southboundContent(route: MartaRouterV6.GetRoutesOutputType.Routes, view: SkipAllTrainRouteMapView, train: MartaRouterV6.GetTrainLocationsOutputType.Trains): View {
            return ComposeBuilder(SouthboundArrowContent(route, view, train))
        }
    }
}
