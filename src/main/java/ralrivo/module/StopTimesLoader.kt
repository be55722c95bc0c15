/*
 * Only fetches the view's stop times; unlike the combined loader, cancellation is not requested.
 */
package ralrivo.module

internal suspend fun loadStopTimes(view: StopTimetableView) {
    view.getStopTimesForStop()
}
