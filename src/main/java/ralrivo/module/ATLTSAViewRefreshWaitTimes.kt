/*
 * Gives ATLTSAView a suspending refresh entry point that just calls fetchWaitTimes.
 */
package ralrivo.module

internal suspend fun ATLTSAView.refreshWaitTimes() {
    fetchWaitTimes()
}
