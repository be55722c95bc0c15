/*
 * Draws a Google map with its camera starting on the route's shape center at zoom 12, and fills it
 * with the route map's layers.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.CameraPositionState
import skip.ui.ComposeContext

internal class RouteMapGoogleMapContent(private val routeMap: SkipRouteMapView) {
    @Composable
    operator fun invoke(ctx: ComposeContext) {
        // shapeCenter() is called twice here, once for latitude and once for longitude.
        GoogleMap(cameraPositionState = CameraPositionState(position = CameraPosition.fromLatLngZoom(LatLng(routeMap.shapeCenter().latitude, routeMap.shapeCenter().longitude), 12.0f)), content = { SkipRouteMapLayers(routeMap, ctx)() })
    }
}
