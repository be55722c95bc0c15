/*
 * Holds one train stop as an immutable value made of a route, a direction number and a stop, with
 * value equality and a matching hash. It encodes and decodes as a keyed container under "route",
 * "direction" and "stop". The plain constructor stores route and stop through sref(). The decoding
 * constructor rebuilds the same three fields from those keys, and the companion's init forwards to
 * it so generic decoding code can create instances.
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

/// The TrainStopDescriptor struct represents the data about a stop that serves
/// a train service.
/// - Parameters:
///   - route: a MartaRouterV6.GetRoutesOutputType.Routes object describing the train route
///   - direction: the direction of the train route
///   - stop: The MartaRouterV6.GetStopsOutputType.Stops object associated with our train stop
class TrainStopDescriptor: Codable {
    internal val route: MartaRouterV6.GetRoutesOutputType.Routes
    internal val direction: Int
    internal val stop: MartaRouterV6.GetStopsOutputType.Stops

    constructor(route: MartaRouterV6.GetRoutesOutputType.Routes, direction: Int, stop: MartaRouterV6.GetStopsOutputType.Stops) {
        this.route = route.sref()
        this.direction = direction
        this.stop = stop.sref()
    }

    /**
     * Two descriptors are equal only when route, direction and stop all match; any other type is
     * never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TrainStopDescriptor) return false
        return route == other.route && direction == other.direction && stop == other.stop
    }

    /**
     * Folds the same three fields as equals, in a fixed order, into a seed of 1, so equal
     * descriptors produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = 1
        result = Hasher.combine(result, route)
        result = Hasher.combine(result, direction)
        result = Hasher.combine(result, stop)
        return result
    }

    /**
     * The raw values are the exact key strings written by encode and read by the decoding
     * constructor, so renaming one breaks data already encoded.
     */
    private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        route("route"),
        direction("direction"),
        stop("stop");
    }

    override fun encode(to: Encoder) {
        val container = to.container(keyedBy = CodingKeys::class)
        container.encode(route, forKey = CodingKeys.route)
        container.encode(direction, forKey = CodingKeys.direction)
        container.encode(stop, forKey = CodingKeys.stop)
    }

    /**
     * Reads back each field from the key encode used for it and with the same type, so an
     * encode/decode round trip restores an equal descriptor.
     */
    constructor(from: Decoder) {
        val container = from.container(keyedBy = CodingKeys::class)
        this.route = container.decode(MartaRouterV6.GetRoutesOutputType.Routes::class, forKey = CodingKeys.route)
        this.direction = container.decode(Int::class, forKey = CodingKeys.direction)
        this.stop = container.decode(MartaRouterV6.GetStopsOutputType.Stops::class, forKey = CodingKeys.stop)
    }

    companion object: DecodableCompanion<TrainStopDescriptor> {
        override fun init(from: Decoder): TrainStopDescriptor = TrainStopDescriptor(from = from)

        /**
         * Maps a raw key string back to its case and gives null for any string that is not one of
         * the three keys.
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
