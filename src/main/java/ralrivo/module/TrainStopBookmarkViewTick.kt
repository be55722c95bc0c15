/*
 * Logs a tick and refetches all arrival updates without touching the timer.
 */
package ralrivo.module

internal suspend fun TrainStopBookmarkView.tickAllTrainArrivals() {
    _log("tick - all train arrivals")
    getAllTrainArrivalUpdates()
}
