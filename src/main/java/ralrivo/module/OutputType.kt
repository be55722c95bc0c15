/*
 * Lists thirteen cases naming output types for routes, stops, stop times, arrival updates, route
 * shapes, alerts and bus or train locations.
 */
package ralrivo.module

enum class OutputType {
    GetRoutesOutputType,
    GetStopsOutputType,
    GetStopTimesForStopOutputType,
    GetBusTimetableArrivalUpdatesOutputType,
    GetRouteShapesOutputType,
    GetTrainUpdatesOutputType,
    GetAllTrainArrivalUpdatesOutputType,
    GetBusArrivalUpdatesOutputType,
    GetAllTrainStopsOutputType,
    GetGeneralAlertsOutputType,
    GetSystemAlertsOutputType,
    GetBusLocationsOutputType,
    GetTrainLocationsOutputType
}
