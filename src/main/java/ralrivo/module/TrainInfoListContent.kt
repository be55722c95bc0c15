/*
 * Hosts a Google Map for the all-train route map view, with the trains drawn as map content by
 * TrainMapContent; calling the object composes the map.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState
import skip.ui.ComposeContext

internal class TrainInfoListContent(
    private val view: SkipAllTrainRouteMapView
) {
    @Composable
    operator fun invoke(context: ComposeContext) {
        // The camera state is remembered, so this starting position and zoom apply only on
        // first composition. Later recompositions keep the user's panning and zooming.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(LatLng(33.7788585, -84.357634), 11.0f)
        }
        // TrainMapContent is rebuilt from the view and the outer ComposeContext each time the map
        // content recomposes, so every pass uses the view as it is at that moment.
        GoogleMap(cameraPositionState = cameraPositionState, content = { TrainMapContent(view, context)() })
    }
}
