// Stand-in for the Skip runtime (skip.foundation): UserDefaults, written from the app's call sites.
// Values persist in the app's SharedPreferences (Data as Base64 text).
package skip.foundation

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

class UserDefaults private constructor() {
    /** Looked up on each use, so a new androidContext (a new app instance) is followed. */
    private val preferences: SharedPreferences
        get() {
            val context = ProcessInfo.processInfo.androidContext
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }

    /** The Data stored under [forKey], or null when there is none. */
    fun data(forKey: String): Data? = preferences.getString(forKey, null)?.let { Data(Base64.decode(it, Base64.NO_WRAP)) }

    /** The Boolean stored under [forKey], or false when there is none. */
    fun bool(forKey: String): Boolean = preferences.getBoolean(forKey, false)

    /** Stores [value] under [forKey]; null removes the key. */
    fun set(value: Any?, forKey: String) {
        val editor = preferences.edit()
        // Only nil, Data and Boolean are accepted here; Foundation's UserDefaults also stores
        // strings, numbers, dates, arrays and dictionaries.
        when (value) {
            null -> editor.remove(forKey)
            is Data -> editor.putString(forKey, Base64.encodeToString(value.bytes, Base64.NO_WRAP))
            is Boolean -> editor.putBoolean(forKey, value)
            else -> throw IllegalArgumentException("UserDefaults cannot store ${value::class.java.name}")
        }
        editor.apply()
    }

    /** Writes pending changes to disk; true when they were written. */
    fun synchronize(): Boolean = preferences.edit().commit()

    companion object {
        val standard: UserDefaults = UserDefaults()
    }
}
