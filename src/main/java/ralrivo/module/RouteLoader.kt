/*
 * Suspends through shape, stop and vehicle-location fetches in that fixed order.
 */
package ralrivo.module

internal class RouteLoader(private val routeMap: SkipRouteMapView) {
    suspend fun run() {
        routeMap.getShapes()
        routeMap.getStops()
        routeMap.getVehicleLocations()
    }
}
