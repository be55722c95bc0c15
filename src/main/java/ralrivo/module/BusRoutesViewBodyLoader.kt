/*
 * Loads routes only if none are held yet, then loads cancellations when routeType equals [3], in
 * that order.
 */
package ralrivo.module

import skip.lib.arrayOf

internal suspend fun BusRoutesView.loadRoutesAndCancellations() {
    if (routes.count == 0) {
        getRoutes()
    }
    if (routeType == arrayOf(3)) {
        getCancellations()
    }
}
