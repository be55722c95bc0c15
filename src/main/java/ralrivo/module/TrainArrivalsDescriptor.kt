/*
 * Wraps one train stop value so that it can be encoded, decoded, compared and hashed as a unit
 * under the single key "stop". Decoding goes through the private CodingKeys enum and the
 * companion's init. Encoding writes the same key, so both directions use one shape.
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

class TrainArrivalsDescriptor: Codable {
    internal val stop: MartaRouterV6.GetAllTrainStopsOutputType.Stops
    constructor(stop: MartaRouterV6.GetAllTrainStopsOutputType.Stops) {
        this.stop = stop.sref()
    }

    private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        stop("stop");

        companion object {
            operator fun invoke(rawValue: String): CodingKeys? = when (rawValue) {
                "stop" -> CodingKeys.stop
                else -> null
            }
        }
    }

    constructor(from: Decoder) {
        val container = from.container(keyedBy = CodingKeys::class)
        stop = container.decode(MartaRouterV6.GetAllTrainStopsOutputType.Stops::class, forKey = CodingKeys.stop)
    }

    override fun encode(to: Encoder) {
        var container = to.container(keyedBy = CodingKeys::class)
        container.encode(stop, forKey = CodingKeys.stop)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TrainArrivalsDescriptor) return false
        // Two descriptors are equal when their stops are equal, and an identity check runs first
        // as a shortcut.
        return this === other || (this.stop == other.stop)
    }

    override fun hashCode(): Int {
        // Hashes only the stop, which matches equals, so equal descriptors hash alike and can
        // serve as set or map keys.
        return Hasher.combine(1, stop)
    }

    companion object: DecodableCompanion<TrainArrivalsDescriptor> {
        override fun init(from: Decoder): TrainArrivalsDescriptor = TrainArrivalsDescriptor(from = from)
    }
}
