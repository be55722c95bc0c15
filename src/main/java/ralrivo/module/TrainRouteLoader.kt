/*
 * Loads the map view's routes first and only then sets up its timer.
 */
package ralrivo.module

internal class TrainRouteLoader(private val view: SkipAllTrainRouteMapView) {
    suspend operator fun invoke() {
        run {
            view.getRoutes()
        }
        run {
            view.setupTimer()
        }
    }
}
