/*
 * Fetches bus cancellations from the MartaAPI client through one shared instance and caches them
 * for 31 seconds. getAllBusCancellations runs on the main actor, returns the cached array while
 * the last fetch is recent, and otherwise stores the fresh array and rebuilds busCancellationsMap
 * keyed by route short name. Both stored values are observable, so views reading them update when
 * a fetch completes.
 */
package ralrivo.module

import skip.foundation.Date
import skip.lib.Array
import skip.lib.Dictionary
import skip.lib.MainActor
import skip.lib.aserror
import skip.lib.arrayOf
import skip.lib.dictionaryOf
import skip.lib.print
import skip.lib.sref
import skip.model.Observable
import skip.model.Observed

class BusCancellationsFetcher: Observable {
    companion object {
        val shared = BusCancellationsFetcher()
    }
    private var _allBusCancellations = Observed<Array<MartaRouterV6.GetBusCancellationsOutputType.Cancellations>>(arrayOf<MartaRouterV6.GetBusCancellationsOutputType.Cancellations>())
    private var allBusCancellations: Array<MartaRouterV6.GetBusCancellationsOutputType.Cancellations>
        get() = _allBusCancellations.wrappedValue.sref({ this.allBusCancellations = it })
        set (newValue) { _allBusCancellations.wrappedValue = newValue.sref() }
    private var _lastFetchTime = Observed<Double>(0.0)
    private var lastFetchTime: Double
        get() = _lastFetchTime.wrappedValue
        set (newValue) { _lastFetchTime.wrappedValue = newValue }
    /**
     * Seconds, compared against differences of timeIntervalSince1970.
     */
    private val refetchThreshold = 31.0

    internal suspend fun getAllBusCancellations(): Array<MartaRouterV6.GetBusCancellationsOutputType.Cancellations> = MainActor.run l@{
        val currentTime = Date().timeIntervalSince1970

        // Example: last fetch at 1000.0 and a call at 1020.0 gives 20 < 31, so the cache is
        // returned; at 1031.0 the gap is 31 and a fetch runs. lastFetchTime starts at 0.0, so the
        // first call always fetches.
        if (currentTime - lastFetchTime < refetchThreshold) {
            return@l allBusCancellations.sref()
        }
        print("fetching bus cancellations")
        try {
            val getBusCancellationsOutput = MartaAPI.client.getBusCancellations(MartaRouterV6.GetBusCancellationsInputType())

            allBusCancellations = getBusCancellationsOutput.cancellations

            val cancellationsByRouteShortname: Dictionary<String, MartaRouterV6.GetBusCancellationsOutputType.Cancellations> = dictionaryOf<String, MartaRouterV6.GetBusCancellationsOutputType.Cancellations>()
            for(cancellation in getBusCancellationsOutput.cancellations.sref()) {
                // A later cancellation with the same route short name replaces an earlier one in
                // the map.
                cancellationsByRouteShortname[cancellation.routeShortName] = cancellation.sref()
            }
            busCancellationsMap = cancellationsByRouteShortname
        }
        catch (exception: Throwable) {
            print("error fetching getBusCancellations: ${exception.aserror()}")
            // On failure the array is emptied and the timestamp still advances, so callers get an
            // empty result for the next 31 seconds, while busCancellationsMap keeps its previous
            // contents.
            allBusCancellations = arrayOf<MartaRouterV6.GetBusCancellationsOutputType.Cancellations>()
            lastFetchTime = currentTime
        }
        lastFetchTime = currentTime

        return@l allBusCancellations.sref()
    }

    internal var _busCancellationsMap = Observed<Dictionary<String, MartaRouterV6.GetBusCancellationsOutputType.Cancellations>>(dictionaryOf())
    internal var busCancellationsMap: Dictionary<String, MartaRouterV6.GetBusCancellationsOutputType.Cancellations>
        get() = _busCancellationsMap.wrappedValue.sref({ this.busCancellationsMap = it })
        set (newValue) { _busCancellationsMap.wrappedValue = newValue.sref() }
}
