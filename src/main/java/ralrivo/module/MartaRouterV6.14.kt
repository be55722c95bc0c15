package ralrivo.module

import skip.lib.Array
import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.Hasher
import skip.lib.MutableStruct
import skip.lib.RawRepresentable
import skip.lib.Sendable

class MartaRouterV6 : TRPCClientData, Sendable {

    class GetGeneralAlertsOutputType: Codable, MutableStruct {
        var alerts: Array<Alerts>
        /**
         * The raw strings are the wire names and must match the branches of the companion's
         * CodingKeys lookup.
         */
        enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            alerts("alerts");
        }
        companion object: DecodableCompanion<GetGeneralAlertsOutputType> {
            override fun init(from: Decoder): GetGeneralAlertsOutputType {
                return GetGeneralAlertsOutputType(from)
            }

            // Maps a raw key string to its coding key, or null when the key is unknown.
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "alerts" -> CodingKeys.alerts
                    else -> null
                }
            }
        }
    }

    class GetRouteShapesInputType: Codable, MutableStruct {
        internal var routeId: Double
            set(newValue) {
                // Every field setter wraps the assignment in willmutate and didmutate, so the
                // MutableStruct hooks run before and after each change; any new field needs the
                // same pattern.
                willmutate()
                field = newValue
                didmutate()
            }
        internal var direction: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        internal var serviceId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Required by MutableStruct; these start with no update callback and a zero mutation
         * count.
         */
        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        constructor(routeId: Double, direction: Double, serviceId: Double) {
            this.routeId = routeId
            this.direction = direction
            this.serviceId = serviceId
        }

        /**
         * Builds a new instance from the current values; all three fields are Doubles, so the copy
         * shares no mutable state with this one.
         */
        override fun scopy(): MutableStruct = GetRouteShapesInputType(routeId, direction, serviceId)

        enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeId("routeId"),
            direction("direction"),
            serviceId("serviceId");
        }
        /**
         * Each key is read with decode rather than decodeIfPresent, so a missing or non-numeric
         * routeId, direction or serviceId makes the whole decode fail.
         */
        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
            direction = container.decode(Double::class, forKey = CodingKeys.direction)
            serviceId = container.decode(Double::class, forKey = CodingKeys.serviceId)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(routeId, forKey = CodingKeys.routeId)
            container.encode(direction, forKey = CodingKeys.direction)
            container.encode(serviceId, forKey = CodingKeys.serviceId)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetRouteShapesInputType) return false
            // Compares the same three fields that hashCode combines; adding a field means updating
            // both.
            return routeId == other.routeId && direction == other.direction && serviceId == other.serviceId
        }

        override fun hashCode(): Int {
            // Fields are combined in a fixed order starting from 1, so reordering these lines
            // changes the hash value.
            var result = 1
            result = Hasher.combine(result, routeId)
            result = Hasher.combine(result, direction)
            result = Hasher.combine(result, serviceId)
            return result
        }

        companion object: DecodableCompanion<GetRouteShapesInputType> {
            override fun init(from: Decoder): GetRouteShapesInputType {
                return GetRouteShapesInputType(from)
            }

            // Maps a raw key string to its coding key, or null when the key is unknown.
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "routeId" -> CodingKeys.routeId
                    "direction" -> CodingKeys.direction
                    "serviceId" -> CodingKeys.serviceId
                    else -> null
                }
            }
        }
    }

}
