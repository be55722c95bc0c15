package ralrivo.module

import androidx.compose.runtime.m
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HorizontalAlignment
import skip.ui.VStack

/**
 * Stacks the stop title lines vertically with leading alignment, so the bold name and the hint
 * share a left edge.
 */
internal class StopTitleStack(
    private val mapView: SkipRouteMapView,
    private val stop: MartaRouterV6.GetStopsOutputType.Stops,
) : (ComposeContext, m, Int) -> ComposeResult {
   override fun invoke(composectx: ComposeContext, composer: m, changed: Int): ComposeResult {
       composer.S(-1870304266)
       VStack(HorizontalAlignment.leading) { ComposeBuilder(StopTitleContent(mapView, stop)) }.Compose(composectx, composer, changed and 0xe or (VStack.`$stable` shl 3))
       val r = ComposeResult.ok
       composer.I()
       return r
   }
}
