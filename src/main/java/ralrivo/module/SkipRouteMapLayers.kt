/*
 * Draws one route on a Google Maps Compose map from data held by a SkipRouteMapView: two stacked
 * polylines for the shape, then one marker per stop, bus and train. Each marker's image and info
 * window come from composables that are handed the same routeMap and ComposeContext, so all of
 * them read one shared state. Tapping a stop's info window writes that stop back to
 * routeMap.selectedStop, which is the only path from these layers into the view's state.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color as ComposeColor
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import skip.lib.print
import skip.lib.sref
import skip.ui.Color
import skip.ui.ComposeContext

/**
 * Map layers for one route, in this order: the route line, stop markers, bus markers and train
 * markers.
 */
internal class SkipRouteMapLayers(private val routeMap: SkipRouteMapView, private val ctx: ComposeContext) {
    /**
     * LatLng takes latitude first, then longitude, matching the coordinate's fields.
     */
    private fun coordinateToLatLng(c: JCLocationCoordinate2D): LatLng {
        return LatLng(c.latitude, c.longitude)
    }

    /**
     * Reads routeMap's shape, stops and vehicle lists each time it composes, so the layers show
     * whatever those lists hold at that moment.
     */
    @Composable
    operator fun invoke() {
        // Wide outline drawn beneath the colored route line
        Polyline(points = ((routeMap.shapeCoords().map({ p -> coordinateToLatLng(p) })).toList()), color = ComposeColor.White, endCap = RoundCap(), jointType = JointType.ROUND, startCap = RoundCap(), width = 40.0f, zIndex = 1.0f)
        // The same points are drawn again at width 18 over the 40-wide white line, which
        // leaves (40 - 18) / 2 = 11 units of white on each side. zIndex 10 over 1 keeps the
        // colored line on top.
        Polyline(points = ((routeMap.shapeCoords().map({ p -> coordinateToLatLng(p) })).toList()), color = Color.fromHex(routeMap.colorHex).colorImpl(), endCap = RoundCap(), jointType = JointType.ROUND, startCap = RoundCap(), width = 18.0f, zIndex = 10.0f)
        // One marker per stop, centered on its coordinate. Tapping its info window makes that
        // stop the selected one.
        for (stops in (routeMap.stops.sref())) {
            val os = arrayOf<Any>()
            // The loop variable holds a single stop, captured by both lambdas, so each marker's
            // info window and tap refer to that marker's own stop.
            MarkerComposable(keys = *os, state = MarkerState(position = LatLng(stops.lat, stops.lon)), anchor = Offset(x = 0.5f, y = 0.5f), onInfoWindowClick = { k -> onStopClicked(stops, routeMap, k) }, infoContent = { k -> StopCardContent(routeMap, ctx, stops)(k) }, content = { MarkerContent(ctx, routeMap)() })
        }
        // Bus markers anchor at bottom center (y = 1.0), so the marker's lower edge sits on
        // the reported position. zIndex 100 draws them above both route lines.
        for (vehicles in (routeMap.busLocations.sref())) {
            // Bus info windows come from BusCardContent; the marker image is BusMarkerOverlay,
            // composed in a context taken from ctx.content().
            MarkerComposable(keys = *arrayOf<Any>(), state = MarkerState(position = LatLng(vehicles.loc.lat, vehicles.loc.lon)), anchor = Offset(x = 0.5f, y = 1.0f), zIndex = 100.0f, infoContent = { k -> BusCardContent(routeMap, ctx, vehicles)(k) }, content = { BusMarkerOverlay(routeMap, vehicles).Compose(ctx.content()) })
        }
        // Train markers use the same bottom anchor and zIndex as bus markers.
        for (trains in (routeMap.trainLocations.sref())) {
            // Trains read lat and lon directly from the item, while buses read them from loc.
            MarkerComposable(keys = *arrayOf<Any>(), state = MarkerState(position = LatLng(trains.lat, trains.lon)), anchor = Offset(x = 0.5f, y = 1.0f), zIndex = 100.0f, infoContent = { TrainMarkerInfoContent(routeMap, trains).Compose(ctx.content()) }, content = { RouteMapTrainMarkerContent(ctx, routeMap, trains)() })
        }
    }

    /**
     * Logs the stop name and stores the stop as routeMap.selectedStop.
     */
    private fun onStopClicked(stop: MartaRouterV6.GetStopsOutputType.Stops, routeMap: SkipRouteMapView, m: Marker) {
        print("clicked stop marker: ${stop.name}")
        // The stop here is the one that its marker's lambda captured in invoke.
        routeMap.selectedStop = stop
    }
}
