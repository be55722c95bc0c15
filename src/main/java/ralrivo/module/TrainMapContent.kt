/*
 * Draws every route on a Google map in four passes over the view's trainInfos values. The passes
 * draw a dark casing polyline, then the colored track, then stop markers, then live train markers.
 * The zIndex values 1, 10 and 100 keep the casing below the track and trains above both. The view
 * supplies shape coordinates, per-route position adjustments and per-direction anchor offsets.
 * Tapping a stop's info window stores that stop in view.selectedStop.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.compose.MarkerInfoWindowComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import skip.lib.Double
import skip.lib.Float
import skip.lib.Int
import skip.lib.Tuple2
import skip.lib.arrayOf
import skip.lib.print
import skip.lib.sref
import skip.ui.Color as SkipColor
import skip.ui.ComposeContext

internal class TrainMapContent(
    private val view: SkipAllTrainRouteMapView,
    private val ctx: ComposeContext
) {
    @Composable
    operator fun invoke() {
        // Wide dark line beneath each route's track
        // The casing is drawn for every entry, even when info.route is null.
        for (info in skip.lib.Array(view.trainInfos.values)) {
            Polyline(points = view.shapeCoords(info.routeId).map { Companion.latLngOf(it) }.toList(), color = Color.Black, endCap = RoundCap(), jointType = JointType.ROUND, startCap = RoundCap(), width = 40.0f, zIndex = 1.0f)
        }
        // Route track in the route's own color
        for (info in skip.lib.Array(view.trainInfos.values)) {
            // Routes whose info has no route object get no colored track, stops or trains. Only
            // the casing is drawn for them.
            val route = info.route.sref()
            if (route != null) {
                Polyline(points = view.shapeCoords(info.routeId).map { Companion.latLngOf(it) }.toList(), color = SkipColor.fromHex(route.color).colorImpl(), endCap = RoundCap(), jointType = JointType.ROUND, startCap = RoundCap(), width = 18.0f, zIndex = 10.0f)
            }
        }
        // Stop markers, shifted by the per-route position adjustment
        for (info in skip.lib.Array(view.trainInfos.values)) {
            val route = info.route.sref()
            if (route != null) {
                for (stop in info.stops.sref()) {
                    // If the route has no adjustment entry, adj is (0, 0), so the stop is placed
                    // at its raw latitude and longitude.
                    val adj = view.latlonAdj[info.routeId] ?: Tuple2(0, 0)
                    MarkerInfoWindowComposable(state = MarkerState(position = LatLng(stop.lat + Double(adj.element0), stop.lon + Double(adj.element1))), anchor = Offset(0.5f, 0.5f), onInfoWindowClick = { m -> stopClicked(stop, view, m) }, infoContent = { m -> StopRouteBackground(route, ctx, view, stop)(m) }, content = { RouteBadgeLayout(ctx, route)() })
                }
            }
        }
        // Live train markers, anchored per route and direction
        for (info in skip.lib.Array(view.trainInfos.values)) {
            val route = info.route.sref()
            if (route != null) {
                for (vehicle in info.trainLocations.sref()) {
                    // Anchors are looked up by route and then by directionId converted to an
                    // index. If the route has no entry, the default (0.5, 0.5) centers the marker
                    // on the train's position.
                    val anchor = (view.vehicleAnnotationAnchorOffset[info.routeId]?.get(Int(vehicle.directionId)) ?: arrayOf(0.5, 0.5)).sref()
                    MarkerInfoWindowComposable(state = MarkerState(position = LatLng(vehicle.lat, vehicle.lon)), anchor = Offset(Float(anchor[0]), Float(anchor[1])), zIndex = 100.0f, infoContent = { m -> TrainVehicleInfoContent(route, ctx, vehicle, view)(m) }, content = { TrainMarkerContent(vehicle, ctx, route, view)() })
                }
            }
        }
    }

    companion object {

        /**
         * Converts the view's coordinate type to the map library's LatLng, with latitude first.
         */
        private fun latLngOf(c: JCLocationCoordinate2D): LatLng {
            return LatLng(c.latitude, c.longitude)
        }

        /**
         * Runs from the info window click, not from the marker tap itself. It prints the stop name
         * and sets the view's selected stop.
         */
        private fun stopClicked(stop: MartaRouterV6.GetStopsOutputType.Stops, view: SkipAllTrainRouteMapView, marker: Marker) {
            print("clicked stop marker: " + stop.name)
            view.selectedStop = stop
        }
    }
}
