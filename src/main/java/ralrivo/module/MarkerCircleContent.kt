/*
 * Draws the dot for a map marker as two stacked circle images. MarkerContent places them in a
 * ZStack, so the second image draws on top of the first.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Image

internal class MarkerCircleContent(private val mapView: SkipRouteMapView) : (ComposeContext, Composer, Int) -> ComposeResult {
   override fun invoke(composectx: ComposeContext, composer: Composer, changed: Int): ComposeResult {
       composer.startReplaceGroup(-192408683)
       // The outer 12-point circle takes the route color from the map view's hex value.
       Image(systemName = "circle.fill").foregroundStyle(Color.fromHex(mapView.colorHex)).frame(width = 12.0, height = 12.0).Compose(composectx, composer, changed and 0xe or 64)
       // The white 8-point circle sits centered on the colored one and leaves a 2-point colored
       // ring, since (12 - 8) / 2 = 2.
       Image(systemName = "circle.fill").foregroundStyle(Color.white).frame(width = 8.0, height = 8.0).Compose(composectx, composer, changed and 0xe or 64)
       composer.endReplaceGroup()
       return ComposeResult.ok
   }
}
