package ralrivo.module

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ZStack

/**
 * Marker content: a layout node that hosts the ZStack of circles. The circles are composed through
 * the given context rather than through the composer's own context.
 */
internal class MarkerContent(
    private val context: ComposeContext,
    private val mapView: SkipRouteMapView,
) {
    @Composable
    operator fun invoke() {
        // Box layout node that hosts the marker circles
        Box(Modifier) {
            // Composed inside the Box, so the circles sit in the host node.
            ZStack { ComposeBuilder(MarkerCircleContent(mapView)) }.Compose(context.content())
        }
    }
}
