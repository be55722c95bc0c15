/*
 * Draws a small 8-point arrow for one train on a route map, taking its colour hex and its rotation
 * for the train's directionId from the map view.
 */
package ralrivo.module

import skip.ui.Angle
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image
import skip.ui.View

/**
 * The heading comes only from train.directionId through indicatorRotationDegrees, so this class
 * draws exactly what the north, south and east arrow classes draw for the same train.
 */
internal class TrainWestboundArrow(
    internal val view: SkipRouteMapView,
    internal val train: MartaRouterV6.GetTrainLocationsOutputType.Trains
) : View {

    override fun body(): View {
        // The arrow glyph points north. Rotating it by the view's angle for directionId turns it
        // to the train's heading, tinted with the route colour.
        return ComposeBuilder { composectx: ComposeContext ->
            Image(systemName = "location.north.fill")
                .font(Font.system(size = 8.0))
                .foregroundStyle(Color.fromHex(view.colorHex))
                .rotationEffect(Angle.degrees(view.indicatorRotationDegrees(train.directionId)))
                .Compose(composectx)
            ComposeResult.ok
        }
    }
}
