/*
 * Picks what a stop's sheet shows: for a train route, a scrollable bookmark row; otherwise a full
 * stop-info sheet built from the route map's route and direction. Both branches get the same two
 * detents, a fixed 250.0 height and medium, and each opens its own replaceable group so Compose
 * can tell the two branches apart.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.lib.setOf
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.PresentationDetent
import skip.ui.ScrollView

internal class StopInfoSheetContent(private val routeMap: SkipRouteMapView, private val stop: MartaRouterV6.GetStopsOutputType.Stops) : Function3<ComposeContext, Composer, Int, ComposeResult> {
    override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceableGroup(-758208630)
        // isTrainRoute() is checked on every composition, so a change of route type swaps the
        // branch.
        if (routeMap.isTrainRoute()) {
            composer.startReplaceableGroup(-1384434231)
            ScrollView(content = { ComposeBuilder(StopBookmarkContent(stop = stop)) }).presentationDetents(setOf(PresentationDetent.height(250.0), PresentationDetent.medium)).Compose(composectx, composer, (changed and 0xE) or 0x40)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1383821702)
            SkipStopInfoSheetView(stop = stop, route = routeMap.route, direction = routeMap.direction).presentationDetents(setOf(PresentationDetent.height(250.0), PresentationDetent.medium)).Compose(composectx, composer, (changed and 0xE) or 0x40)
            composer.endReplaceableGroup()
        }
        composer.endReplaceableGroup()
        return ComposeResult.ok
    }
}
