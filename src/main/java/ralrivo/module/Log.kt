/*
 * A debug-only logging helper that forwards messages to the shared logger.
 */
package ralrivo.module

/**
 * Logs only in debug builds. In release builds the message is dropped without notice.
 */
fun _log(s: String) {
    if (isDebugBuild) {
        logger.log(s)
    }
}
