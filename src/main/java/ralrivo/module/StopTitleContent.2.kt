package ralrivo.module

import androidx.compose.runtime.m
import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text

/**
 * Shows the map view's stop string in bold, then a secondary-coloured hint line. A parent vertical
 * stack places the hint below the name.
 */
internal class StopTitleContent(
    private val mapView: SkipRouteMapView,
    private val stop: MartaRouterV6.GetStopsOutputType.Stops,
) : (ComposeContext, m, Int) -> ComposeResult {
   override fun invoke(composectx: ComposeContext, composer: m, changed: Int): ComposeResult {
       composer.S(1724974734)
       val interpolation = LocalizedStringKey.StringInterpolation(0, 0)
       interpolation.appendInterpolation(mapView.stopString(stop))
       // The stop string is passed in through interpolation, so it appears as given rather than
       // being used as a localization key.
       Text(LocalizedStringKey(interpolation)).bold().Compose(composectx, composer, changed and 0xe or (Text.`$stable` shl 3))
       Text(LocalizedStringKey("Tap for arrival times")).foregroundColor(Color.secondary).Compose(composectx, composer, changed and 0xe or (Text.`$stable` shl 3))
       val r = ComposeResult.ok
       composer.I()
       return r
   }
}
