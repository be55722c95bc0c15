/*
 * Composes one bus's arrow on the route map, asking the map view for the route colour and the
 * rotation each time it is invoked.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.Angle
import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image

/**
 * Draws the same 8-point route-colour arrow as BusEastboundContent, rotated for the bus direction. A
 * change to one arrow should be matched in the other copies.
 */
internal class BusNorthboundContent(
    private val mapView: SkipRouteMapView,
    private val bus: MartaRouterV6.GetBusLocationsOutputType.Vehicles,
) : (ComposeContext, Composer, Int) -> ComposeResult {
   override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
       composer.startReplaceGroup(-1481851439)
       // 0xe is the same mask as 14 elsewhere, so bits 1 to 3 of changed pass through and 64 is
       // always added. For example, 15 becomes 14 and then 78.
       Image(systemName = "location.north.fill").font(Font.system(8.0)).foregroundStyle(Color.fromHex(mapView.colorHex)).rotationEffect(Angle.degrees(mapView.indicatorRotationDegrees(bus.direction))).Compose(composectx, composer, changed and 0xe or 64)
       composer.endReplaceGroup()
       return ComposeResult.ok
   }
}
