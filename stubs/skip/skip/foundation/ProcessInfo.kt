// Stand-in for the Skip runtime (skip.foundation): ProcessInfo, written from the app's call sites.
// The app start (skip.ui's UIApplication.launch) sets androidContext before anything reads it.
package skip.foundation

import android.content.Context

class ProcessInfo private constructor() {
    /** The application's context; set once at launch. */
    lateinit var androidContext: Context

    /** The process's environment variables. */
    val environment: Map<String, String>
        get() = System.getenv()

    companion object {
        val processInfo: ProcessInfo = ProcessInfo()
    }
}
