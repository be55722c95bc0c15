/*
 * Identifies one bus stop by its route, direction and stop, and gives it value equality and
 * serialization over exactly those three fields. equals and hashCode use the same three fields, so
 * two descriptors that are equal also hash the same. encode writes each field under its CodingKeys
 * entry, and constructor(from:) reads the same keys back, so a descriptor round-trips through any
 * Encoder/Decoder pair. The companion's init(from:) lets generic decoding code build one through
 * DecodableCompanion.
 */
package ralrivo.module

import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.Hasher
import skip.lib.RawRepresentable
import skip.lib.sref

class BusStopDescriptor: Codable {
    internal val route: MartaRouterV6.GetRoutesOutputType.Routes
    internal val direction: Int
    internal val stop: MartaRouterV6.GetStopsOutputType.Stops

    /**
     * Any non-BusStopDescriptor, including null, is unequal; otherwise all three fields must
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BusStopDescriptor) {
            return false
        } else {
            return (this.route == other.route && this.direction == other.direction && this.stop == other.stop)
        }
    }

    override fun hashCode(): Int {
        // Folds the fields in a fixed order (route, direction, stop), starting from 1, so equal
        // descriptors always produce the same hash.
        var result = 1
        result = Hasher.combine(result, this.route)
        result = Hasher.combine(result, this.direction)
        result = Hasher.combine(result, this.stop)
        return result
    }

    /**
     * Each raw value is spelled the same as its case, and these strings are the keys used in the
     * encoded form.
     */
    private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        route("route"),
        direction("direction"),
        stop("stop");
    }

    internal constructor(route: MartaRouterV6.GetRoutesOutputType.Routes, direction: Int, stop: MartaRouterV6.GetStopsOutputType.Stops) {
        // route and stop pass through sref() as they are stored; direction is a plain Int and is
        // assigned directly.
        this.route = route.sref()
        this.direction = direction
        this.stop = stop.sref()
    }

    override fun encode(to: Encoder) {
        val container = to.container(keyedBy = CodingKeys::class)
        container.encode(this.route, forKey = CodingKeys.route)
        container.encode(this.direction, forKey = CodingKeys.direction)
        container.encode(this.stop, forKey = CodingKeys.stop)
    }

    constructor(from: Decoder) {
        // Reads the same keys that encode writes.
        val container = from.container(keyedBy = CodingKeys::class)
        this.route = container.decode(MartaRouterV6.GetRoutesOutputType.Routes::class, forKey = CodingKeys.route)
        this.direction = container.decode(Int::class, forKey = CodingKeys.direction)
        this.stop = container.decode(MartaRouterV6.GetStopsOutputType.Stops::class, forKey = CodingKeys.stop)
    }

    companion object: DecodableCompanion<BusStopDescriptor> {
        override fun init(from: Decoder): BusStopDescriptor = BusStopDescriptor(from = from)

        /**
         * Maps a raw key string back to its CodingKeys case and returns null for any other string.
         */
        private fun CodingKeys(rawValue: String): CodingKeys? {
            return when (rawValue) {
                "route" -> CodingKeys.route
                "direction" -> CodingKeys.direction
                "stop" -> CodingKeys.stop
                else -> null
            }
        }
    }
}
