/*
 * Launches, from the main actor, a detached vehicle-update fetch that this function does not
 * await.
 */
package ralrivo.module

import skip.lib.MainActor
import skip.lib.Task

internal suspend fun routeViewMainActorTask(routeView: RouteView) {
    MainActor.run {
        Task.detached {
            routeView.getVehicleUpdates()
        }
    }
}
