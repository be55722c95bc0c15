// Stand-in for the app's server: the made-up network read from stubs/server/network.json, and the
// timetable it implies (trips from first to last departure every so many minutes, a fixed number of
// minutes between stops, a per-trip delay for the live positions).
package stubserver

import com.google.gson.Gson
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class NetworkStop(val id: Long, val name: String, val station: String?, val lat: Double, val lon: Double) {
    /** The name the train arrival feed uses for this stop. */
    val stationName: String get() = station ?: name
}

class Service(val first: String, val last: String, val every: Int)

class NetworkRoute(
    val id: Long, val shortName: String, val longName: String, val description: String?, val url: String,
    val color: String, val textColor: String, val type: Int, val directionNames: List<String>,
    val stops: List<List<Long>>, val stopMinutes: Int, val delays: List<Int>?, val services: Map<String, Service>?
)

class CancellationData(val routeId: Long, val direction: Int, val departures: List<String>)
class AlertDataData(val messageId: String?, val title: String?, val desc: String?, val expiryDate: String?, val location: String?)
class AlertGroupData(val typeId: String?, val type: String?, val data: List<AlertDataData>)
class SystemAlertData(val desc: String?, val start: String?, val expire: String?)
class CheckpointData(val kind: String, val name: String, val subtitle: String, val minutes: Int, val open: String, val close: String)
class BetaData(val build: Int, val version: String, val url: String)

class NetworkData(
    val stops: List<NetworkStop>, val routes: List<NetworkRoute>, val cancellations: List<CancellationData>?,
    val generalAlerts: List<AlertGroupData>?, val systemAlerts: List<SystemAlertData>?,
    val tsaCheckpoints: List<CheckpointData>?, val tsaHourlyFactor: List<Double>?, val androidBetas: List<BetaData>?
)

/** One scheduled run of a route in one direction on one service day. */
class Trip(val route: NetworkRoute, val direction: Int, val serviceId: Int, val index: Int, val startMinute: Int) {
    val id: Long = route.id * 100000 + serviceId * 10000 + direction * 1000 + index
    val stopIds: List<Long> get() = route.stops[direction]
    val delayMinutes: Int get() = route.delays?.let { if (it.isEmpty()) 0 else it[index % it.size] } ?: 0

    /** Scheduled minute of the service day at the stop in position seq (0-based). */
    fun minuteAt(seq: Int): Int = startMinute + seq * route.stopMinutes
}

/** A trip's call at one stop; midnight starts the day the trip runs on. */
class Call(val trip: Trip, val seq: Int, val stop: NetworkStop, val midnight: ZonedDateTime) {
    val scheduled: ZonedDateTime get() = midnight.plusMinutes(trip.minuteAt(seq).toLong())
    val expected: ZonedDateTime get() = scheduled.plusMinutes(trip.delayMinutes.toLong())
}

class Network(val data: NetworkData) {
    private val stopsById = data.stops.associateBy { it.id }

    fun stop(id: Long): NetworkStop = stopsById[id] ?: throw IllegalStateException("network.json: no stop $id")
    fun route(id: Long): NetworkRoute? = data.routes.firstOrNull { it.id == id }
    fun routeNamed(shortName: String): NetworkRoute? = data.routes.firstOrNull { it.shortName.equals(shortName, ignoreCase = true) }
    fun stopsOf(route: NetworkRoute, direction: Int): List<NetworkStop> = route.stops[direction].map { stop(it) }

    fun trips(route: NetworkRoute, direction: Int, serviceId: Int): List<Trip> {
        val service = route.services?.get(serviceId.toString()) ?: return emptyList()
        val last = minuteOfDay(service.last)
        return generateSequence(minuteOfDay(service.first)) { it + service.every }.takeWhile { it <= last }
            .mapIndexed { i, start -> Trip(route, direction, serviceId, i, start) }.toList()
    }

    /** Trip ids the data cancels on the given date (a departure time names the trip leaving its first stop then). */
    fun cancelledTrips(date: LocalDate): List<Trip> {
        val serviceId = serviceIdOf(date)
        return (data.cancellations ?: emptyList()).flatMap { c ->
            val route = route(c.routeId) ?: return@flatMap emptyList<Trip>()
            val trips = trips(route, c.direction, serviceId)
            c.departures.mapNotNull { d -> trips.firstOrNull { it.startMinute == minuteOfDay(d) } }
        }
    }

    /**
     * A route's trips in one direction on the days fromDay until fromDay + days (0 = the day of now),
     * each with the midnight of its day; serviceId -1 takes each day's own service. Cancelled trips
     * are left out.
     */
    fun tripsOn(route: NetworkRoute, direction: Int, serviceId: Int, now: ZonedDateTime, fromDay: Int, days: Int): Sequence<Pair<Trip, ZonedDateTime>> = sequence {
        for (d in fromDay until fromDay + days) {
            val date = now.toLocalDate().plusDays(d.toLong())
            val midnight = date.atStartOfDay(now.zone)
            val cancelled = cancelledTrips(date).map { it.id }.toSet()
            val sid = if (serviceId == -1) serviceIdOf(date) else serviceId
            for (trip in trips(route, direction, sid)) if (trip.id !in cancelled) yield(trip to midnight)
        }
    }

    /** Every stop call of the trips of tripsOn(..., 0, days): the timetable from the day of now on. */
    fun calls(route: NetworkRoute, direction: Int, serviceId: Int, now: ZonedDateTime, days: Int): Sequence<Call> {
        val stops = stopsOf(route, direction)
        return tripsOn(route, direction, serviceId, now, 0, days).flatMap { (trip, midnight) -> stops.indices.asSequence().map { Call(trip, it, stops[it], midnight) } }
    }

    /** True while the trip (delay included) has left its first stop, or leaves it within 15 minutes, and has not reached its last. */
    fun isRunning(trip: Trip, midnight: ZonedDateTime, now: ZonedDateTime): Boolean {
        val start = midnight.plusMinutes((trip.startMinute + trip.delayMinutes).toLong())
        val end = midnight.plusMinutes((trip.minuteAt(trip.stopIds.size - 1) + trip.delayMinutes).toLong())
        return now.isAfter(start.minusMinutes(15)) && now.isBefore(end)
    }

    /** The trips on the road at now, from yesterday's late runs through today's. */
    fun runningTrips(route: NetworkRoute, direction: Int, now: ZonedDateTime): List<Pair<Trip, ZonedDateTime>> =
        tripsOn(route, direction, -1, now, -1, 2).filter { (trip, midnight) -> isRunning(trip, midnight, now) }.toList()

    /** Kilometres along the route from its first stop to the stop in position seq. */
    fun distanceTo(route: NetworkRoute, direction: Int, seq: Int): Double {
        val stops = stopsOf(route, direction)
        return (1..seq).sumOf { km(stops[it - 1].lat, stops[it - 1].lon, stops[it].lat, stops[it].lon) }
    }

    companion object {
        fun load(file: File): Network = Network(Gson().fromJson(file.readText(), NetworkData::class.java))

        fun minuteOfDay(hhmm: String): Int = hhmm.split(":").let { it[0].toInt() * 60 + it[1].toInt() }

        /** 5 weekday, 3 Saturday, 4 Sunday. */
        fun serviceIdOf(date: LocalDate): Int = when (date.dayOfWeek) {
            DayOfWeek.SATURDAY -> 3
            DayOfWeek.SUNDAY -> 4
            else -> 5
        }

        fun localTime(text: String, zone: ZoneId): ZonedDateTime = LocalDateTime.parse(text).atZone(zone)

        fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
            return 6371.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
        }

        /** Compass bearing in degrees from the first point to the second. */
        fun bearing(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val p1 = Math.toRadians(lat1)
            val p2 = Math.toRadians(lat2)
            val dLon = Math.toRadians(lon2 - lon1)
            val deg = Math.toDegrees(atan2(sin(dLon) * cos(p2), cos(p1) * sin(p2) - sin(p1) * cos(p2) * cos(dLon)))
            return (deg + 360) % 360
        }
    }
}
