package ralrivo.module

import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.Hasher
import skip.lib.MutableStruct
import skip.lib.RawRepresentable
import skip.lib.Sendable

class MartaRouterV6: TRPCClientData, Sendable {
    class GetStopTimesForStopInputType: Codable, MutableStruct {
        // Each setter brackets the change with willmutate/didmutate for mutation tracking
        internal var routeId: Double = 0.0
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        internal var direction: Double = 0.0
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        internal var serviceId: Double = 0.0
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        internal var stopId: Double = 0.0
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        override var smutatingcount = 0
        override var supdate: ((MutableStruct) -> Unit)? = null

        constructor(routeId: Double, direction: Double, serviceId: Double, stopId: Double) {
            this.routeId = routeId
            this.direction = direction
            this.serviceId = serviceId
            this.stopId = stopId
        }

        override fun didmutate() {
            super.didmutate()
        }

        /**
         * All four keys are read with decode rather than decodeIfPresent, so none is optional.
         * Assignments go through the tracking setters.
         */
        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
            direction = container.decode(Double::class, forKey = CodingKeys.direction)
            serviceId = container.decode(Double::class, forKey = CodingKeys.serviceId)
            stopId = container.decode(Double::class, forKey = CodingKeys.stopId)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(routeId, forKey = CodingKeys.routeId)
            container.encode(direction, forKey = CodingKeys.direction)
            container.encode(serviceId, forKey = CodingKeys.serviceId)
            container.encode(stopId, forKey = CodingKeys.stopId)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetStopTimesForStopInputType) {
                return false
            }
            // Double == follows IEEE rules here: a NaN field makes an instance unequal to itself,
            // and 0.0 equals -0.0.
            return this.routeId == other.routeId && this.direction == other.direction && this.serviceId == other.serviceId && this.stopId == other.stopId
        }

        /**
         * Combines the same four fields that equals compares, so equal instances hash alike. Keep
         * both in step when adding a field.
         */
        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, routeId)
            result = Hasher.combine(result, direction)
            result = Hasher.combine(result, serviceId)
            result = Hasher.combine(result, stopId)
            return result
        }

        /**
         * Returns a fresh instance with the same four values. All fields are Double, so the copy
         * shares no mutable state with the original.
         */
        override fun scopy(): MutableStruct {
            return GetStopTimesForStopInputType(routeId = routeId, direction = direction, serviceId = serviceId, stopId = stopId)
        }

        override fun willmutate() {
            super.willmutate()
        }

        /**
         * The raw strings are the wire key names, so renaming a constant leaves the encoded form
         * unchanged, but editing a string changes it.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeId("routeId"),
            direction("direction"),
            serviceId("serviceId"),
            stopId("stopId");
        }

        companion object: DecodableCompanion<GetStopTimesForStopInputType> {
            override fun init(from: Decoder): GetStopTimesForStopInputType {
                return GetStopTimesForStopInputType(from)
            }

            /**
             * Must list the same strings as the enum. Unknown keys map to null.
             */
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "routeId" -> CodingKeys.routeId
                    "direction" -> CodingKeys.direction
                    "serviceId" -> CodingKeys.serviceId
                    "stopId" -> CodingKeys.stopId
                    else -> null
                }
            }
        }
    }
}
