package ralrivo.module

import androidx.compose.runtime.Composer
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.CameraPositionState
import androidx.compose.runtime.internal.composableLambda
import skip.ui.ComposeContext

internal class RouteMapGoogleMapContent(private val routeMap: SkipRouteMapView) : Function3<ComposeContext, Composer, Int, Unit> {
    override fun invoke(ctx: ComposeContext, composer: Composer, changed: Int) {
        // If the caller sent no bits for ctx (changed and 0xE is 0), ctx is compared here: 4 means
        // it changed and 2 means it did not.
        var dirty = changed
        if (changed and 0xE == 0) {
            dirty = changed or (if (composer.changed(ctx)) 4 else 2)
        }
        // Skips only when the bits say unchanged and the composer is skipping.
        if (dirty and 0x5B != 0x12 || !composer.skipping) {
            // The camera starts on the shape center at zoom 12. A new camera state is created on
            // each run.
            GoogleMap(cameraPositionState = CameraPositionState(position = CameraPosition.fromLatLngZoom(LatLng(routeMap.shapeCenter().latitude, routeMap.shapeCenter().longitude), 12.0f)), content = composableLambda(composer, 2124477833, true, RouteMapContent(routeMap, ctx)))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
