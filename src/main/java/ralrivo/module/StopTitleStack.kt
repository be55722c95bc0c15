/*
 * Places a stop's title content in a leading-aligned vertical stack. The stop card passes this
 * function object to ComposeBuilder.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HorizontalAlignment
import skip.ui.VStack

internal class StopTitleStack(
    private val mapView: SkipRouteMapView,
    private val stop: MartaRouterV6.GetStopsOutputType.Stops,
) : (ComposeContext, Composer, Int) -> ComposeResult {
   override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
       // This start must be closed by the endReplaceGroup after the child, or the composer's
       // groups fall out of balance.
       composer.startReplaceGroup(-1870304266)
       VStack(HorizontalAlignment.leading) { ComposeBuilder(RouteMapStopTitleContent(mapView, stop)) }.Compose(composectx, composer, changed and 0xe)
       composer.endReplaceGroup()
       return ComposeResult.ok
   }
}
