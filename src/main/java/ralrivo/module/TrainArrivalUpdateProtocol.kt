/*
 * Declares the read-only fields of one train arrival update. Apart from the optional destination
 * and the numeric waitingMinutes, every field is a String, including the is- and has- fields and
 * the times.
 */
package ralrivo.module

interface TrainArrivalUpdateProtocol {
    val destination: String?
    val direction: String
    val eventTime: String
    val hasStartedTrip: String
    val line: String
    val nextArrival: String
    val station: String
    val trackCircuit: String
    val trackLocation: String
    val trainId: String
    val tripId: String
    val waitingMinutes: Double
    val waitingSeconds: String
    val waitingTime: String
    val isEndOfService: String
    val isFirstStop: String
    val isRealtime: String
}
