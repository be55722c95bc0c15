package ralrivo.module

import skip.lib.MainActor

/// Sends the bus cancellations analytics event on the main actor.
internal suspend fun trackBusCancellations() {
    // The caller suspends until the send has run on the main actor.
    MainActor.run {
        Analytics.send("app_BusCancellations")
    }
}
