/*
 * Reconciles train arrival updates, which carry a station name, with stops, whose stop name is
 * sometimes spelled differently. Names match case-insensitively or through a fixed alias list, and
 * trainUpdatesFiltered uses that match to keep one stop's updates, soonest first.
 */
package ralrivo.module

import skip.lib.Array
import skip.lib.Int
import skip.lib.filter
import skip.lib.lowercased

fun stationStopNameMatches(station: String, stopName: String): Boolean {
    // Aliases match only in this exact case and direction, with the station spelling on the left
    // and the stop spelling on the right; the Midtown stop name has two spaces.
    return (station.lowercased() == stopName.lowercased()) || (station == "NORTH AVE STATION" && stopName == "NORTH AVENUE STATION") || (station == "LINDBERGH STATION" && stopName == "LINDBERGH CENTER STATION") || (station == "LAKEWOOD STATION" && stopName == "LAKEWOOD-FT MCPHERSON STATION") || (station == "MIDTOWN STATION" && stopName == "MIDTOWN  STATION") || (station == "BROOKHAVEN STATION" && stopName == "BROOKHAVEN-OGLETHORPE STATION") || (station == "OMNI DOME STATION" && stopName == "GWCC-CNN CENTER STATION") || (station == "INMAN PARK STATION" && stopName == "INMAN PARK-REYNOLDSTOWN STATION") || (station == "EDGEWOOD CANDLER PARK STATION" && stopName == "EDGEWOOD-CANDLER PARK STATION")
}

/**
 * Inverse of the aliases above; any other name, including lowercase variants, comes back
 * unchanged.
 */
fun stopNameToStation(stopName: String): String {
    if (stopName == "NORTH AVENUE STATION") {
        return "NORTH AVE STATION"
    }
    if (stopName == "LINDBERGH CENTER STATION") {
        return "LINDBERGH STATION"
    }
    if (stopName == "LAKEWOOD-FT MCPHERSON STATION") {
        return "LAKEWOOD STATION"
    }
    if (stopName == "MIDTOWN  STATION") {
        return "MIDTOWN STATION"
    }
    if (stopName == "BROOKHAVEN-OGLETHORPE STATION") {
        return "BROOKHAVEN STATION"
    }
    if (stopName == "GWCC-CNN CENTER STATION") {
        return "OMNI DOME STATION"
    }
    if (stopName == "INMAN PARK-REYNOLDSTOWN STATION") {
        return "INMAN PARK STATION"
    }
    if (stopName == "EDGEWOOD-CANDLER PARK STATION") {
        return "EDGEWOOD CANDLER PARK STATION"
    }
    return stopName
}

fun <T : TrainArrivalUpdateProtocol> trainUpdatesFiltered(for_: MartaRouterV6.GetStopsOutputType.Stops, with: Array<T>): Array<T> {
    // A wait that does not parse as Int sorts as 100000 seconds, so a "90" wait comes before an
    // empty one.
    return with.filter({ u -> stationStopNameMatches(station = u.station, stopName = for_.name) }).sorted(by = { a, b -> (Int(a.waitingSeconds) ?: 100000) < (Int(b.waitingSeconds) ?: 100000) })
}
