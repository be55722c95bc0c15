/*
 * Read-only fields of one bus arrival update; waiting time appears as minutes, as seconds and as a
 * string.
 */
package ralrivo.module

interface BusArrivalUpdateProtocol {
    val waitingMinutes: Double
    val waitingSeconds: Double
    val waitingTime: String
    val routeId: Double
    val stopId: Double
    val updateType: String
    val stopSequence: Double
    val tripId: Double
    val direction: Double
}
