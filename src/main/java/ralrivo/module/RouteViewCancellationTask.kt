/*
 * Fetches stops only if none are loaded, then cancellations, then starts the timer.
 */
package ralrivo.module

internal suspend fun routeViewCancellationTask(routeView: RouteView) {
    if (routeView.stops.count == 0) {
        routeView.getStops()
    }
    routeView.getCancellation()
    routeView.setupTimer()
}
