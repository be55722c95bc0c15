/*
 * Draws one train's marker: a vehicle indicator tinted with the route color and rotated by the
 * train's direction, followed by a direction arrow. The arrow is picked by comparing directionName
 * against four compass names; east and west arrows go in a VStack, north and south in an HStack.
 * Any other name draws no arrow but still opens an empty group, so every branch leaves one group
 * behind.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.VStack

internal class TrainIndicatorContent(private val routeMap: SkipRouteMapView, private val train: MartaRouterV6.GetTrainLocationsOutputType.Trains) : Function3<ComposeContext, Composer, Int, ComposeResult> {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceableGroup(-345083125)
        // Size is 24.0; the last flag is true only when directionId is exactly 0.0, so any other
        // id, such as 1.0, passes false.
        val indicator = VehicleIndicator(24.0, Color.fromHex(routeMap.colorHex), routeMap.indicatorRotationDegrees(train.directionId), train.directionId == 0.0)
        indicator.Compose(composectx, composer, changed and 0xE)
        // directionName is called again for each branch tested, up to four times per train.
        if ((routeMap.directionName(train.directionId)) == ("Eastbound")) {
            composer.startReplaceableGroup(1861471224)
            VStack(spacing = 1.0, content = { TrainEastboundArrow(routeMap, train) }).Compose(composectx, composer, changed and 0xE)
            composer.endReplaceableGroup()
        } else if ((routeMap.directionName(train.directionId)) == ("Westbound")) {
            composer.startReplaceableGroup(1861513848)
            VStack(spacing = 1.0, content = { TrainWestboundArrow(routeMap, train) }).Compose(composectx, composer, changed and 0xE)
            composer.endReplaceableGroup()
        } else if ((routeMap.directionName(train.directionId)) == ("Northbound")) {
            composer.startReplaceableGroup(1861556505)
            HStack(spacing = 1.0, content = { TrainNorthboundArrow(routeMap, train) }).Compose(composectx, composer, changed and 0xE)
            composer.endReplaceableGroup()
        } else if ((routeMap.directionName(train.directionId)) == ("Southbound")) {
            composer.startReplaceableGroup(1861599193)
            HStack(spacing = 1.0, content = { TrainSouthboundArrow(routeMap, train) }).Compose(composectx, composer, changed and 0xE)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1876218685)
            composer.endReplaceableGroup()
        }
        composer.endReplaceableGroup()
        return ComposeResult.ok
    }
}
