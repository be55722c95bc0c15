// Stand-in for the Skip runtime (skip.lib): Swift concurrency on kotlinx.coroutines, written from the
// app's call sites. The main actor is Android's main looper (Dispatchers.Main).
package skip.lib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/** `await` on an async closure: runs it in the caller's coroutine and gives its result. */
object Async {
    suspend fun <T> run(closure: suspend () -> T): T = closure()
}

/** Runs work on the main thread, at once when the caller is already there. */
object MainActor {
    suspend fun <T> run(body: suspend () -> T): T = withContext(Dispatchers.Main.immediate) { body() }
}

/** A unit of work running on its own, off the main thread; a failure stays inside the task. */
class Task<T> private constructor(private val deferred: Deferred<T>) {
    /**
     * This stub's Task gives no way to await or cancel its work, unlike Swift's Task, which has
     * value and cancel().
     */
    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /** Starts [operation] now, tied to no caller, and returns without waiting for it. */
        fun <T> detached(operation: suspend () -> T): Task<T> = Task(scope.async { operation() })
    }
}
