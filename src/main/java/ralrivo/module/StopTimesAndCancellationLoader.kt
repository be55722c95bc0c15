/*
 * Calls the view's stop-time fetch, then its cancellation fetch, in this order.
 */
package ralrivo.module

internal suspend fun loadStopTimesAndCancellation(view: StopTimetableView) {
    view.getStopTimesForStop()
    view.getCancellation()
}
