/*
 * Compose calls this with a composer and change flags; it opens a replace group, emits two Text
 * views in order, then closes the group before returning ok.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.LocalizedStringKey
import skip.ui.Text

/**
 * Shows the map view's stop string in bold, then a secondary-coloured hint line. A parent vertical
 * stack places the hint below the name.
 */
internal class RouteMapStopTitleContent(
    private val mapView: SkipRouteMapView,
    private val stop: MartaRouterV6.GetStopsOutputType.Stops,
) : (ComposeContext, Composer, Int) -> ComposeResult {
   override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
       composer.startReplaceGroup(1724974734)
       // Builder that receives only one appended value, the map view's formatted text for this
       // stop.
       val interpolation = LocalizedStringKey.StringInterpolation(0, 0)
       interpolation.appendInterpolation(mapView.stopString(stop))
       // The stop string is passed in through interpolation, so it appears as given rather than
       // being used as a localization key.
       Text(LocalizedStringKey(interpolation)).bold().Compose(composectx, composer, changed and 0xe)
       // This literal is a localization key, so a translation can replace the hint, unlike the
       // stop text above.
       Text(LocalizedStringKey("Tap for arrival times")).foregroundColor(Color.secondary).Compose(composectx, composer, changed and 0xe)
       composer.endReplaceGroup()
       return ComposeResult.ok
   }
}
