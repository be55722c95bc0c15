/*
 * Each call logs a tick and has the map view reload all vehicle locations.
 */
package ralrivo.module

import skip.lib.print

internal class TrainLocationPoller(private val view: SkipAllTrainRouteMapView) {
    suspend operator fun invoke() {
        print("tick - map all train locations")
        view.getVehicleLocations()
    }
}
