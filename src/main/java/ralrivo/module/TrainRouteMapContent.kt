package ralrivo.module

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState
import skip.ui.ComposeContext

internal class TrainRouteMapContent(
    private val view: SkipAllTrainRouteMapView
): Function3<ComposeContext, Composer, Int, Unit> {
    override fun invoke(context: ComposeContext, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller gave no change bits for context, they are computed here: 4 if context
        // changed, 2 if not.
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.changed(context)) 4 else 2)
        }
        // Recomposes unless the merged bits report no change and the composer allows skipping.
        if (dirty and 0b1011011 != 18 || !composer.skipping) {
            composer.startReplaceGroup(-1911106014)
            // The camera state is remembered, so this starting position and zoom apply only on
            // first composition. Later recompositions keep the user's panning and zooming.
            val cameraPositionState = rememberCameraPositionState {
                position = CameraPosition.fromLatLngZoom(LatLng(33.7788585, -84.357634), 11.0f)
            }
            composer.endReplaceGroup()
            GoogleMap(cameraPositionState = cameraPositionState, content = composableLambda(composer, 846452480, true, TrainMapContent(view, context)))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
