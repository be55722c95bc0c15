// Stand-in for the app's server: the 16 marta_v6.* queries the app's client calls, each computed
// from its input, the network data and the clock at request time, in the field names and JSON
// types of the client's output types (optional fields left out, never null).
package stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt

/** A tRPC error: its JSON-RPC code, its name and the HTTP status it answers with. */
class TrpcException(val code: Int, val key: String, val httpStatus: Int, message: String) : Exception(message)

fun badRequest(message: String) = TrpcException(-32600, "BAD_REQUEST", 400, message)
fun notFound(message: String) = TrpcException(-32004, "NOT_FOUND", 404, message)

class Procedures(private val net: Network) {
    private val clockText = DateTimeFormatter.ofPattern("h:mm a", Locale.US)
    private val eventText = DateTimeFormatter.ofPattern("M/d/yyyy h:mm:ss a", Locale.US)
    private val arrivalText = DateTimeFormatter.ofPattern("h:mm:ss a", Locale.US)

    /** The procedures by name; a procedure takes its input object and the time of the request. */
    val all: Map<String, (JsonObject, ZonedDateTime) -> JsonElement> = mapOf(
        "getRoutes" to ::getRoutes,
        "getStops" to ::getStops,
        "getStopTimesForStop" to ::getStopTimesForStop,
        "getTrainUpdates" to ::getTrainUpdates,
        "getAllTrainArrivalUpdates" to ::getAllTrainArrivalUpdates,
        "getBusArrivalUpdates" to ::getBusArrivalUpdates,
        "getBusTimetableArrivalUpdates" to ::getBusTimetableArrivalUpdates,
        "getBusCancellations" to ::getBusCancellations,
        "getBusLocations" to ::getBusLocations,
        "getTrainLocations" to ::getTrainLocations,
        "getRouteShapes" to ::getRouteShapes,
        "getGeneralAlerts" to ::getGeneralAlerts,
        "getSystemAlerts" to ::getSystemAlerts,
        "getATLTSAWaitTimes" to ::getATLTSAWaitTimes,
        "getAndroidBetaVersion" to ::getAndroidBetaVersion,
        "getAllTrainStops" to ::getAllTrainStops,
    )

    // Input fields. Numbers may come as 3 or 3.0.

    private fun num(input: JsonObject, key: String): Double = optNum(input, key) ?: throw badRequest("Missing number \"$key\"")

    private fun optNum(input: JsonObject, key: String): Double? {
        val v = input.get(key) ?: return null
        if (v.isJsonNull) return null
        if (!v.isJsonPrimitive || !v.asJsonPrimitive.isNumber) throw badRequest("\"$key\" must be a number")
        return v.asDouble
    }

    private fun str(input: JsonObject, key: String): String {
        val v = input.get(key)
        if (v == null || !v.isJsonPrimitive || !v.asJsonPrimitive.isString) throw badRequest("Missing string \"$key\"")
        return v.asString
    }

    private fun routeOf(input: JsonObject): NetworkRoute {
        val id = num(input, "routeId")
        return net.route(id.toLong()) ?: throw notFound("No route ${id.toLong()}")
    }

    private fun directionOf(input: JsonObject): Int {
        val d = num(input, "direction")
        if (d != 0.0 && d != 1.0) throw badRequest("\"direction\" must be 0 or 1")
        return d.toInt()
    }

    private fun serviceOf(input: JsonObject): Int {
        val s = num(input, "serviceId").toInt()
        if (s !in listOf(-1, 3, 4, 5)) throw badRequest("\"serviceId\" must be -1, 5, 3 or 4")
        return s
    }

    private fun stopJson(s: NetworkStop) = obj("id" to s.id, "name" to s.name, "lat" to s.lat, "lon" to s.lon)

    private fun waitSeconds(now: ZonedDateTime, at: ZonedDateTime) = Duration.between(now, at).seconds

    // Routes and stops

    fun getRoutes(input: JsonObject, now: ZonedDateTime): JsonElement {
        val types = input.get("routeType")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asDouble.toInt() }
        val routes = net.data.routes.filter { types == null || it.type in types }.map { r ->
            obj("id" to r.id, "shortName" to r.shortName, "longName" to r.longName, "description" to r.description, "url" to r.url,
                "color" to r.color, "textColor" to r.textColor, "type" to r.type, "directionNames" to r.directionNames)
        }
        return obj("routes" to routes)
    }

    fun getStops(input: JsonObject, now: ZonedDateTime): JsonElement {
        val route = routeOf(input)
        val direction = directionOf(input)
        val serviceId = serviceOf(input)
        // A route that does not run on the asked service day has no stops on it.
        val runs = serviceId == -1 || net.trips(route, direction, serviceId).isNotEmpty()
        return obj("directionName" to route.directionNames[direction], "stops" to if (runs) net.stopsOf(route, direction).map { stopJson(it) } else emptyList())
    }

    fun getAllTrainStops(input: JsonObject, now: ZonedDateTime): JsonElement {
        val stops = net.data.routes.filter { it.type == 1 }.flatMap { it.stops.flatten() }.distinct().map { net.stop(it) }.sortedBy { it.name }
        return obj("stops" to stops.map { stopJson(it) })
    }

    fun getStopTimesForStop(input: JsonObject, now: ZonedDateTime): JsonElement {
        val route = routeOf(input)
        val direction = directionOf(input)
        val serviceId = serviceOf(input).let { if (it == -1) Network.serviceIdOf(now.toLocalDate()) else it }
        val stopId = num(input, "stopId").toLong()
        val seq = route.stops[direction].indexOf(stopId)
        val stopTimes = if (seq < 0) emptyList() else net.trips(route, direction, serviceId).map { trip ->
            val m = trip.minuteAt(seq)
            obj("tripId" to trip.id, "arrivalTime" to "%02d:%02d:00".format(m / 60, m % 60), "stopId" to stopId, "stopSequence" to seq + 1,
                "distanceTraveled" to Math.round(net.distanceTo(route, direction, seq) * 1000) / 1000.0, "stop" to stopJson(net.stop(stopId)))
        }
        return obj("directionName" to route.directionNames[direction], "stopTimes" to stopTimes)
    }

    fun getRouteShapes(input: JsonObject, now: ZonedDateTime): JsonElement {
        val route = routeOf(input)
        serviceOf(input)
        val d = num(input, "direction").toInt()
        // -1 asks for the whole line: both directions, the first one first.
        val directions = when (d) {
            -1 -> route.stops.indices.toList()
            0, 1 -> listOf(d)
            else -> throw badRequest("\"direction\" must be -1, 0 or 1")
        }
        val shapes = directions.map { dir ->
            val shapeId = route.id * 10 + dir
            val points = net.stopsOf(route, dir).mapIndexed { i, s ->
                obj("id" to shapeId * 1000 + i, "lat" to s.lat, "lon" to s.lon, "sequence" to i + 1, "distance" to Math.round(net.distanceTo(route, dir, i) * 1000) / 1000.0)
            }
            obj("routeId" to route.id, "shapeId" to shapeId, "shapes" to points)
        }
        return obj("shapes" to shapes)
    }

    // Trains

    /** The next three trains at each station of the route in one direction, as the arrival feed gives them. */
    private fun trainUpdates(route: NetworkRoute, direction: Int, now: ZonedDateTime): List<JsonObject> {
        val stops = net.stopsOf(route, direction)
        val terminus = stops.last().stationName.removeSuffix(" STATION").split(" ").joinToString(" ") { w -> w.lowercase().replaceFirstChar { it.uppercase() } }
        return net.calls(route, direction, -1, now, 3)
            .map { c -> c to (if (net.isRunning(c.trip, c.midnight, now)) c.expected else c.scheduled) }
            .filter { (_, at) -> !at.isBefore(now) }
            .groupBy { (c, _) -> c.stop.id }.values.flatMap { it.sortedBy { (_, at) -> at }.take(3) }
            .sortedBy { (_, at) -> at }
            .map { (c, at) ->
                val secs = waitSeconds(now, at)
                val running = net.isRunning(c.trip, c.midnight, now)
                obj("destination" to terminus, "direction" to route.directionNames[direction], "eventTime" to eventText.format(now),
                    "isRealtime" to running.toString(), "line" to route.shortName, "nextArrival" to arrivalText.format(at),
                    "station" to c.stop.stationName, "trainId" to trainId(c.trip), "waitingSeconds" to secs.toString(),
                    "waitingMinutes" to secs / 60, "waitingTime" to when { secs <= 30 -> "Boarding"; secs <= 90 -> "Arriving"; else -> "${secs / 60} min" },
                    "isEndOfService" to "false", "isFirstStop" to (c.seq == 0).toString(), "hasStartedTrip" to (running && !now.isBefore(c.midnight.plusMinutes((c.trip.startMinute + c.trip.delayMinutes).toLong()))).toString(),
                    "trackLocation" to "", "trackCircuit" to "", "tripId" to c.trip.id.toString())
            }
    }

    private fun trainId(trip: Trip) = "%d%04d".format(trip.route.id % 10, trip.id % 10000)

    fun getTrainUpdates(input: JsonObject, now: ZonedDateTime): JsonElement {
        val name = str(input, "routeName")
        val route = net.routeNamed(name) ?: throw notFound("No route named $name")
        return obj("updates" to trainUpdates(route, directionOf(input), now))
    }

    fun getAllTrainArrivalUpdates(input: JsonObject, now: ZonedDateTime): JsonElement =
        obj("updates" to net.data.routes.filter { it.type == 1 }.flatMap { r -> r.stops.indices.flatMap { trainUpdates(r, it, now) } })

    /** Where a running trip is at now: the stop it last left (or waits at), the next one and the fraction between. */
    private class Position(val from: NetworkStop, val to: NetworkStop, val nextSeq: Int, val lat: Double, val lon: Double, val heading: Double)

    private fun position(trip: Trip, midnight: ZonedDateTime, now: ZonedDateTime): Position {
        val stops = net.stopsOf(trip.route, trip.direction)
        val elapsed = Duration.between(midnight.plusMinutes((trip.startMinute + trip.delayMinutes).toLong()), now).seconds / 60.0 / trip.route.stopMinutes
        val seg = elapsed.toInt().coerceIn(0, stops.size - 2)
        val f = if (elapsed < 0) 0.0 else (elapsed - seg).coerceIn(0.0, 1.0)
        val a = stops[seg]
        val b = stops[seg + 1]
        return Position(a, b, if (elapsed < 0) 0 else seg + 1, a.lat + (b.lat - a.lat) * f, a.lon + (b.lon - a.lon) * f, Network.bearing(a.lat, a.lon, b.lat, b.lon))
    }

    fun getTrainLocations(input: JsonObject, now: ZonedDateTime): JsonElement {
        val route = routeOf(input)
        val trains = route.stops.indices.flatMap { dir -> net.runningTrips(route, dir, now) }.map { (trip, midnight) ->
            val p = position(trip, midnight, now)
            obj("direction" to route.directionNames[trip.direction], "directionId" to trip.direction, "lat" to p.lat, "lon" to p.lon,
                "heading" to p.heading, "trainId" to trainId(trip), "routeName" to route.shortName)
        }
        return obj("trains" to trains)
    }

    // Buses

    private fun busUpdate(c: Call, at: ZonedDateTime, now: ZonedDateTime, type: String): JsonObject {
        val secs = waitSeconds(now, at)
        return obj("routeId" to c.trip.route.id, "tripId" to c.trip.id, "stopId" to c.stop.id, "stopSequence" to c.seq + 1,
            "direction" to c.trip.direction, "waitingSeconds" to secs, "waitingMinutes" to secs / 60,
            "waitingTime" to if (secs < 60) "Due" else "${secs / 60} min", "updateType" to type)
    }

    /** Live predictions: the coming stops of the trips on the road, delay included. */
    fun getBusArrivalUpdates(input: JsonObject, now: ZonedDateTime): JsonElement {
        val route = routeOf(input)
        val direction = directionOf(input)
        val stopId = optNum(input, "stopId")?.toLong()
        val stops = net.stopsOf(route, direction)
        val updates = net.runningTrips(route, direction, now)
            .flatMap { (trip, midnight) -> stops.indices.map { Call(trip, it, stops[it], midnight) } }
            .filter { !it.expected.isBefore(now) && (stopId == null || it.stop.id == stopId) }
            .sortedBy { it.expected }
            .map { busUpdate(it, it.expected, now, "realtime") }
        return obj("updates" to updates)
    }

    /**
     * Timetable arrivals: the next three scheduled calls at each stop (or the one stop asked for). A
     * late trip on the road keeps its passed calls until it makes them, with a wait of 0.
     */
    fun getBusTimetableArrivalUpdates(input: JsonObject, now: ZonedDateTime): JsonElement {
        val route = routeOf(input)
        val direction = directionOf(input)
        val serviceId = serviceOf(input)
        val stopId = optNum(input, "stopId")?.toLong()
        val updates = net.calls(route, direction, serviceId, now, 3)
            .map { c -> c to (if (c.scheduled.isBefore(now) && net.isRunning(c.trip, c.midnight, now)) c.expected else c.scheduled) }
            .filter { (c, at) -> !at.isBefore(now) && (stopId == null || c.stop.id == stopId) }
            .groupBy { (c, _) -> c.stop.id }.values.flatMap { it.sortedBy { (_, at) -> at }.take(3) }
            .sortedBy { (_, at) -> at }
            .map { (c, _) -> busUpdate(c, maxOf(c.scheduled, now), now, "timetable") }
        return obj("updates" to updates)
    }

    /** Today's cancelled trips, one entry per route and one headway per direction. */
    fun getBusCancellations(input: JsonObject, now: ZonedDateTime): JsonElement {
        val name = input.get("routeShortName")?.takeIf { it.isJsonPrimitive }?.asString
        val midnight = now.toLocalDate().atStartOfDay(now.zone)
        val cancellations = net.cancelledTrips(now.toLocalDate()).groupBy { it.route }
            .filterKeys { name == null || it.shortName == name }
            .map { (route, trips) ->
                val headways = trips.groupBy { it.direction }.toSortedMap().map { (dir, ts) ->
                    obj("dir" to route.directionNames[dir], "tripTimes" to ts.sortedBy { it.startMinute }.map { t ->
                        obj("time" to clockText.format(midnight.plusMinutes(t.startMinute.toLong())), "tripId" to t.id)
                    })
                }
                obj("routeShortName" to route.shortName, "headways" to headways)
            }
        return obj("cancellations" to cancellations)
    }

    fun getBusLocations(input: JsonObject, now: ZonedDateTime): JsonElement {
        val route = routeOf(input)
        val vehicles = route.stops.indices.flatMap { dir -> net.runningTrips(route, dir, now) }.map { (trip, midnight) ->
            val p = position(trip, midnight, now)
            val late = trip.delayMinutes
            obj("loc" to obj("lat" to p.lat, "lon" to p.lon, "tstamp" to now.toEpochSecond(), "heading" to p.heading),
                "vehicleId" to 1000 + (route.id % 100) * 100 + (trip.index * 2 + trip.direction) % 100, "serviceId" to trip.serviceId,
                "tripId" to trip.id, "blockId" to route.id * 100 + trip.index % 50, "direction" to trip.direction, "routeId" to route.id,
                "routeShortName" to route.shortName, "routeName" to route.longName, "headsign" to net.stopsOf(route, trip.direction).last().name,
                "vehicleType" to route.type, "schAdhSecs" to -late * 60,
                "schAdhStr" to when { late > 0 -> "$late min late"; late < 0 -> "${-late} min early"; else -> "On time" },
                "nextStopId" to net.stopsOf(route, trip.direction)[p.nextSeq].id, "nextStopName" to net.stopsOf(route, trip.direction)[p.nextSeq].name,
                "stopScheduleTimeStr" to clockText.format(midnight.plusMinutes(trip.minuteAt(p.nextSeq).toLong())))
        }
        return obj("vehicles" to vehicles)
    }

    // Alerts, airport and app

    fun getGeneralAlerts(input: JsonObject, now: ZonedDateTime): JsonElement {
        val groups = (net.data.generalAlerts ?: emptyList()).map { g ->
            obj("typeId" to g.typeId, "type" to g.type, "data" to g.data.map { a ->
                obj("messageId" to a.messageId, "title" to a.title, "desc" to a.desc, "expiryDate" to a.expiryDate, "location" to a.location,
                    "expired" to (a.expiryDate != null && Network.localTime(a.expiryDate, now.zone).isBefore(now)))
            })
        }
        return obj("alerts" to groups)
    }

    /** The system alerts in force at now. */
    fun getSystemAlerts(input: JsonObject, now: ZonedDateTime): JsonElement {
        val alerts = (net.data.systemAlerts ?: emptyList()).filter { a ->
            (a.start == null || !Network.localTime(a.start, now.zone).isAfter(now)) && (a.expire == null || Network.localTime(a.expire, now.zone).isAfter(now))
        }.map { obj("desc" to it.desc, "start" to it.start, "expire" to it.expire) }
        return obj("alerts" to alerts)
    }

    /**
     * Each checkpoint's usual wait scaled by the hour's crowd factor. A closed domestic checkpoint
     * answers -1 minutes; a closed international one is left out.
     */
    fun getATLTSAWaitTimes(input: JsonObject, now: ZonedDateTime): JsonElement {
        val factor = net.data.tsaHourlyFactor?.getOrNull(now.hour) ?: 1.0
        val minute = now.hour * 60 + now.minute
        val open = (net.data.tsaCheckpoints ?: emptyList()).map { it to (minute >= Network.minuteOfDay(it.open) && minute < Network.minuteOfDay(it.close)) }
        fun checkpoint(c: CheckpointData, isOpen: Boolean) = obj("name" to c.name, "subtitle" to c.subtitle, "minutes" to if (isOpen) (c.minutes * factor).roundToInt() else -1)
        return obj("waitTimes" to obj(
            "domestic" to open.filter { it.first.kind == "domestic" }.map { (c, o) -> checkpoint(c, o) },
            "international" to open.filter { it.first.kind == "international" && it.second }.map { (c, o) -> checkpoint(c, o) },
        ))
    }

    /** The newest beta build. */
    fun getAndroidBetaVersion(input: JsonObject, now: ZonedDateTime): JsonElement {
        val beta = net.data.androidBetas?.maxByOrNull { it.build } ?: throw notFound("No beta version")
        return obj("version" to obj("build" to beta.build, "version" to beta.version, "url" to beta.url))
    }
}
