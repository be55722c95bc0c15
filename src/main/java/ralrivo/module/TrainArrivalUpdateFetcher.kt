/*
 * Caches the full list of train arrival updates in companion-level state that every caller shares,
 * and refetches it from the API client only after 29 seconds have passed. Callers go through
 * getAllTrainArrivalUpdates, which measures the time since the last fetch and returns the cache
 * while it is fresh. When the cache is stale, it fetches the list, stores the list and the
 * timestamp, and then returns the array.
 */
package ralrivo.module

import kotlin.coroutines.CoroutineContext
import skip.foundation.Date
import skip.lib.Actor
import skip.lib.Array
import skip.lib.Async
import skip.lib.sref
import skip.lib.aserror
import skip.lib.arrayOf

class TrainArrivalUpdateFetcher: Actor {
    override val isolatedContext: CoroutineContext = Actor.isolatedContext()

    companion object {
        // Starts at 0.0, so on the first call the elapsed time is the whole epoch interval, which
        // forces a fetch.
        private var lastAllTrainArrivalUpdtesFetchTime: Double = 0.0
        private var allTrainArrivalUpdates: Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates> = arrayOf()
            get() = field.sref({ this.allTrainArrivalUpdates = it })
            set(newValue) {
                field = newValue.sref()
            }
        private val lastAllTrainArrivalRefetchThreshold: Double = 29.0

        // Returns the cached updates when the last fetch is more recent than the refetch threshold
        internal suspend fun getAllTrainArrivalUpdates(): Array<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates> = Async.run l@{
            val nowSeconds = Date().timeIntervalSince1970
            val elapsedSeconds = nowSeconds - lastAllTrainArrivalUpdtesFetchTime
            if (elapsedSeconds < lastAllTrainArrivalRefetchThreshold) {
                return@l allTrainArrivalUpdates.sref()
            }
            try {
                val client = MartaAPI.client
                val result = client.getAllTrainArrivalUpdates()
                allTrainArrivalUpdates = result.updates
            } catch (error: Throwable) {
                error.aserror()
                _log("error fetching getAllTrainArrivalUpdates")
                // On failure the cache is emptied and the timestamp is still set. Callers
                // therefore get an empty array until another 29 seconds pass.
                allTrainArrivalUpdates = arrayOf()
                lastAllTrainArrivalUpdtesFetchTime = nowSeconds
            }
            lastAllTrainArrivalUpdtesFetchTime = nowSeconds
            return@l allTrainArrivalUpdates.sref()
        }
    }
}
