/*
 * Draws a small arrow for a southbound train, tinted with the route's hex color. It is placed in
 * an HStack beside the vehicle marker by TrainDirectionIndicatorContent.
 */
package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.Color
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Image

internal class SouthboundArrowContent(
    private val route: MartaRouterV6.GetRoutesOutputType.Routes,
    private val view: SkipAllTrainRouteMapView,
    private val train: MartaRouterV6.GetTrainLocationsOutputType.Trains
): Function3<ComposeContext, Composer, Int, ComposeResult> {
    override fun invoke(context: ComposeContext, composer: Composer, changed: Int): ComposeResult {
        composer.startReplaceGroup(-888975497)
        // This uses the same north-pointing symbol as the northbound arrow. The southward heading
        // comes entirely from the rotation angle below.
        Image(systemName = "location.north.fill")
            .font(Font.Companion.system(size = 8.0))
            .foregroundStyle(Color.fromHex(route.color))
            .rotationEffect(skip.ui.Angle.Companion.degrees(view.indicatorRotationDegrees(train.directionId, route.directionNames)))
            .Compose(context, composer, changed and 0xe or 0x40)
        // Closes the group opened above. The group key is the only part of this body that differs
        // from NorthboundArrowContent.
        composer.endReplaceGroup()
        return ComposeResult.ok
    }
}
