/*
 * Stacks a bus's text details with leading alignment. The bus card hands this function object to
 * ComposeBuilder.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HorizontalAlignment
import skip.ui.VStack

internal class BusDetailsStack(
    private val bus: MartaRouterV6.GetBusLocationsOutputType.Vehicles,
    private val mapView: SkipRouteMapView,
) : (ComposeContext, Composer, Int) -> ComposeResult {
   override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
       // This start must stay paired with the endReplaceGroup below around the child, or the
       // composer's group structure no longer balances.
       composer.startReplaceGroup(253493855)
       // The child stack receives only the masked changed bits.
       VStack(HorizontalAlignment.leading) { ComposeBuilder(BusDetailsText(bus, mapView)) }.Compose(composectx, composer, changed and 0xe)
       composer.endReplaceGroup()
       return ComposeResult.ok
   }
}
