// Stand-in for the Skip runtime (skip.foundation): Timer, written from the app's call sites. Timers
// fire on Android's main looper.
package skip.foundation

import android.os.Handler
import android.os.Looper

class Timer private constructor(private val timeInterval: Double, private val repeats: Boolean, private val block: (Timer) -> Unit) {
    /**
     * The timer always fires on the main looper here; Foundation's scheduledTimer uses the run
     * loop of the thread that schedules it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var valid = true

    private val tick: Runnable = Runnable {
        if (!valid) return@Runnable
        if (repeats) schedule() else valid = false
        block(this)
    }

    private fun schedule() {
        handler.postDelayed(tick, (timeInterval * 1000.0).toLong().coerceAtLeast(0L))
    }

    /** Stops the timer; it does not fire again. */
    fun invalidate() {
        valid = false
        handler.removeCallbacks(tick)
    }

    companion object {
        /** A timer that calls [block] on the main thread [timeInterval] seconds from now (and every [timeInterval] after, if [repeats]). */
        fun scheduledTimer(timeInterval: Double, repeats: Boolean, block: (Timer) -> Unit): Timer =
            Timer(timeInterval, repeats, block).also { it.schedule() }
    }
}
