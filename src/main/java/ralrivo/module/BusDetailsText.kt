/*
 * Writes a bus's details as two texts: a bold block with the route and vehicle number, then a
 * plain line naming its direction.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.lib.Int
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text

internal class BusDetailsText(
    private val bus: MartaRouterV6.GetBusLocationsOutputType.Vehicles,
    private val mapView: SkipRouteMapView,
) : (ComposeContext, Composer, Int) -> ComposeResult {
   override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
       // This group key must be matched by the endReplaceGroup before the return.
       composer.startReplaceGroup(-2132060425)
       // The localized key is built piece by piece. For route short name "110" and vehicle id
       // 1402, the result reads "Route 110", then "Vehicle No: 1402" on the next line.
       val interpolation = LocalizedStringKey.StringInterpolation(0, 0)
       interpolation.appendLiteral("Route ")
       interpolation.appendInterpolation(bus.routeShortName)
       interpolation.appendLiteral("\n")
       interpolation.appendLiteral("Vehicle No: ")
       interpolation.appendInterpolation(Int(bus.vehicleId))
       // Both lines share one Text, so the bold applies to the route and the vehicle number alike.
       Text(LocalizedStringKey(interpolation)).bold().Compose(composectx, composer, changed and 0xe)
       val directionInterpolation = LocalizedStringKey.StringInterpolation(0, 0)
       // The direction label comes from the map view's directionName lookup, not from the raw bus
       // field.
       directionInterpolation.appendInterpolation(mapView.directionName(bus.direction))
       Text(LocalizedStringKey(directionInterpolation)).Compose(composectx, composer, changed and 0xe)
       composer.endReplaceGroup()
       return ComposeResult.ok
   }
}
