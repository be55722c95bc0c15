/*
 * Runs on the main actor, starts getVehicleUpdates in a detached task, and returns without
 * awaiting it.
 */
package ralrivo.module

import skip.lib.MainActor
import skip.lib.Task

internal suspend fun StopView.runMainActorUpdates() {
    MainActor.run {
        Task.detached {
            getVehicleUpdates()
        }
        Unit
    }
}
