/*
 * Reloads stops, then resets and refetches vehicle updates, in that order.
 */
package ralrivo.module

internal suspend fun routeViewRefreshTaskB(routeView: RouteView) {
    routeView.getStops()
    routeView.resetVehicleUpdates()
    routeView.getVehicleUpdates()
}
