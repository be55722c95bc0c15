// Stand-in for the Skip runtime (skip.foundation): SkipLogger, written from the app's call sites.
// Messages go to Android's log, tagged with the category.
package skip.foundation

import android.util.Log

class SkipLogger(@Suppress("UNUSED_PARAMETER") subsystem: String, private val category: String) {
    fun info(message: String) {
        Log.i(category, message)
    }

    fun log(message: String) {
        Log.i(category, message)
    }
}
