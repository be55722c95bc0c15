/*
 * Pull-to-refresh action that calls setupTimer, which schedules the repeating fetch only when no
 * timer exists and the view is shown.
 */
package ralrivo.module

internal class StopViewRefresh: suspend () -> Unit {
    internal val stopView: StopView
    
    override suspend operator fun invoke(): Unit {
        stopView.setupTimer()
    }
    constructor(stopView: StopView) {
        this.stopView = stopView
    }
}
