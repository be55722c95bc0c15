/*
 * Writes named events, with optional string parameters, to the logger. It can also limit an event
 * to one delivery per install by keeping a flag in UserDefaults.
 */
package ralrivo.module

import skip.foundation.UserDefaults
import skip.lib.Dictionary
import skip.lib.dictionaryOf

/**
 * Records app events. No analytics service is wired in, so each event goes to the module's logger.
 */
internal object Analytics {
    internal fun send(signal: String, parameters: Dictionary<String, String> = dictionaryOf()) {
        logger.info("analytics: ${signal} ${parameters}")
    }

    /**
     * Sends the event only the first time on this install; the flag stays in UserDefaults.
     */
    internal fun sendOnce(signal: String) {
        // Each signal gets its own flag key, so "launch" gives "analytics.sentOnce.launch".
        val key = "analytics.sentOnce.${signal}"
        if (UserDefaults.standard.bool(key)) {
            return
        }
        UserDefaults.standard.set(true, key)
        send(signal)
    }
}
