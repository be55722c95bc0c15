/*
 * Fetches the latest Android beta build from MartaAPI on the main actor and publishes its build
 * number, version string and download URL as observed properties, so views reading them update
 * when fetch assigns them. A single shared instance lives in the companion object.
 */
package ralrivo.module

import skip.foundation.URL
import skip.lib.MainActor
import skip.lib.NullReturnException
import skip.lib.aserror
import skip.lib.print
import skip.lib.sref
import skip.model.Observable
import skip.model.Observed

class SkipBetaUpdateChecker: Observable {
    internal var latestBuildNumber: Int?
        get() = _latestBuildNumber.wrappedValue
        set(newValue) {
            _latestBuildNumber.wrappedValue = newValue
        }
    internal var _latestBuildNumber: Observed<Int?> = Observed(null)
    internal var latestBuildVersion: String?
        get() = _latestBuildVersion.wrappedValue
        set(newValue) {
            _latestBuildVersion.wrappedValue = newValue
        }
    internal var _latestBuildVersion: Observed<String?> = Observed(null)
    internal var url: URL?
        get() = _url.wrappedValue.sref({ this.url = it })
        set(newValue) {
            _url.wrappedValue = newValue.sref()
        }
    internal var _url: Observed<URL?> = Observed(null)

    /**
     * A failed request only prints the error, and all three properties keep their previous values.
     */
    internal suspend fun fetch(): Unit = MainActor.run {
        try {
            var data = MartaAPI.client.getAndroidBetaVersion()
            latestBuildNumber = data.version.build
            latestBuildVersion = data.version.version
            // A URL string that cannot be parsed becomes null here instead of aborting, so the
            // build number and version are still updated.
            url = try {
                URL(string = data.version.url)
            } catch (e: NullReturnException) {
                null
            }
        } catch (error: Throwable) {
            print("error fetching skip beta build number: " + error.aserror())
        }
    }

    companion object {
        val shared = SkipBetaUpdateChecker()
    }
}
