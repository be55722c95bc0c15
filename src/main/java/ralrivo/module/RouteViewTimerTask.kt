/*
 * Logs a tick, then fetches vehicle updates without resetting the earlier ones.
 */
package ralrivo.module

internal suspend fun routeViewTimerTask(routeView: RouteView) {
    _log("tick")
    routeView.getVehicleUpdates()
}
