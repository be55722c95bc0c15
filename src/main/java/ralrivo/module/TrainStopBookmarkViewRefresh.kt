/*
 * Awaits fetching all arrival updates, then calls setupTimer once they finish.
 */
package ralrivo.module

internal suspend fun TrainStopBookmarkView.refreshAllTrainArrivals() {
    getAllTrainArrivalUpdates()
    setupTimer()
}
