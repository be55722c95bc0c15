package ralrivo.module

import skip.lib.Array
import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.Hasher
import skip.lib.KeyedDecodingContainer
import skip.lib.KeyedEncodingContainer
import skip.lib.MutableStruct
import skip.lib.RawRepresentable
import skip.lib.Sendable
import skip.lib.UnkeyedDecodingContainer
import skip.lib.sref

/**
 * Holds the input and output types as nested classes and keeps no state of its own.
 */
public class MartaRouterV6: TRPCClientData, Sendable {

    public class GetBusArrivalUpdatesInputType: Codable, MutableStruct {
        internal var routeId: Double
            set(newValue) {
                // Every setter in these types brackets the assignment with willmutate and
                // didmutate. A direct field write would skip both hooks.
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
        /// Optional stop ID to fetch arrival updates for a specific stop.
        internal var stopId: Double?
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        public constructor(routeId: Double, direction: Double, stopId: Double? = null) {
            this.routeId = routeId
            this.direction = direction
            this.stopId = stopId
        }

        /**
         * Raw values are the wire key names, so changing one changes the encoded and decoded
         * format.
         */
        private enum class CodingKeys(override val rawValue: kotlin.String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<kotlin.String> {
            routeId("routeId"),
            direction("direction"),
            stopId("stopId");
        }

        public constructor(from: Decoder) {
            val container: KeyedDecodingContainer<CodingKeys> = from.container(keyedBy = CodingKeys::class)
            this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
            this.direction = container.decode(Double::class, forKey = CodingKeys.direction)
            // stopId is the only optional key, so an absent key decodes to null. A missing routeId
            // or direction makes decoding fail.
            this.stopId = container.decodeIfPresent(Double::class, forKey = CodingKeys.stopId)
        }

        override fun encode(to: Encoder) {
            val container: KeyedEncodingContainer<CodingKeys> = to.container(keyedBy = CodingKeys::class)
            container.encode(routeId, forKey = CodingKeys.routeId)
            container.encode(direction, forKey = CodingKeys.direction)
            // A null stopId leaves the key out of the output instead of writing null.
            container.encodeIfPresent(stopId, forKey = CodingKeys.stopId)
        }

        override var smutatingcount: Int = 0

        override fun equals(other: Any?): kotlin.Boolean {
            if (other !is GetBusArrivalUpdatesInputType) return false
            // Kotlin == on Double and Double? follows IEEE 754 here. A NaN field makes an instance
            // unequal to itself, while 0.0 and -0.0 compare equal.
            return this.routeId == (other as GetBusArrivalUpdatesInputType).routeId && this.direction == other.direction && this.stopId == other.stopId
        }

        override fun hashCode(): Int {
            // Starts from 1 and folds the fields in the same order that equals compares them. Any
            // field added to equals must also be combined here.
            var result = 1
            result = Hasher.combine(result, routeId)
            result = Hasher.combine(result, direction)
            result = Hasher.combine(result, stopId)
            return result
        }

        /**
         * Returns a new instance with the same field values, so later setter calls on one do not
         * change the other.
         */
        override fun scopy(): MutableStruct {
            return GetBusArrivalUpdatesInputType(routeId, direction, stopId)
        }

        override var supdate: ((Any) -> Unit)? = null

        companion object: DecodableCompanion<GetBusArrivalUpdatesInputType> {
            override fun init(from: Decoder): GetBusArrivalUpdatesInputType = GetBusArrivalUpdatesInputType(from)

            // Non-Swift helper to create an instance from a raw value, since "init" is not available
            private fun CodingKeys(rawValue: kotlin.String): CodingKeys? {
                // Maps a raw key string back to its case. Any unknown string gives null.
                return when (rawValue) {
                "routeId" -> CodingKeys.routeId
                "direction" -> CodingKeys.direction
                "stopId" -> CodingKeys.stopId
                else -> null
                }
            }
        }
    }

    public class GetBusArrivalUpdatesOutputType: Codable, MutableStruct {
        /**
         * The getter gives sref a closure that assigns back through this setter, so any write-back
         * passes through willmutate and didmutate.
         */
        internal var updates: Array<Updates>
            get() = field.sref({ this.updates = it })
            set(newValue) {
                // Shadows the parameter with its sref result, so the stored array is the one sref
                // returned and not the caller's reference.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }

        public constructor(updates: Array<Updates>) {
            this.updates = updates
        }

        private enum class CodingKeys(override val rawValue: kotlin.String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<kotlin.String> {
            updates("updates");
        }

        public constructor(from: Decoder) {
            // The updates key must be present and must hold an array, or decoding fails before any
            // element is read.
            val container: UnkeyedDecodingContainer = from.container(keyedBy = CodingKeys::class).nestedUnkeyedContainer(forKey = CodingKeys.updates)
            var updatesarr = kotlin.collections.ArrayList<Updates>()
            // Reads elements until the nested array is exhausted. An empty array yields empty
            // updates, and one element that fails to decode fails the whole decode.
            while (!container.isAtEnd) {
                updatesarr.add(container.decode(Updates::class))
            }
            // The list is local to this constructor and never used again, so it is wrapped with
            // nocopy rather than copied.
            this.updates = Array(updatesarr, nocopy = true)
        }

        override fun encode(to: Encoder) {
            val container: KeyedEncodingContainer<CodingKeys> = to.container(keyedBy = CodingKeys::class)
            // Writes updates as one array under the updates key, which is the shape the decoder
            // reads.
            container.encode(updates, forKey = CodingKeys.updates)
        }

        override var smutatingcount: Int = 0

        override fun equals(other: Any?): kotlin.Boolean {
            if (other !is GetBusArrivalUpdatesOutputType) return false
            return this.updates == (other as GetBusArrivalUpdatesOutputType).updates
        }

        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, updates)
            return result
        }

        override fun scopy(): MutableStruct {
            // The new instance's constructor stores updates through the setter, which passes it
            // through sref.
            return GetBusArrivalUpdatesOutputType(updates)
        }

        override var supdate: ((Any) -> Unit)? = null

        /**
         * One arrival entry. Its properties implement BusArrivalUpdateProtocol, so their names and
         * types must stay in line with that protocol.
         */
        public class Updates: Codable, BusArrivalUpdateProtocol, MutableStruct {
            override var routeId: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var tripId: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var stopId: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var stopSequence: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var direction: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * waitingSeconds and waitingMinutes are decoded separately. Nothing here derives one
             * from the other or checks that they agree.
             */
            override var waitingSeconds: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var waitingMinutes: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var waitingTime: kotlin.String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var updateType: kotlin.String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            public constructor(routeId: Double, tripId: Double, stopId: Double, stopSequence: Double, direction: Double, waitingSeconds: Double, waitingMinutes: Double, waitingTime: kotlin.String, updateType: kotlin.String) {
                this.routeId = routeId
                this.tripId = tripId
                this.stopId = stopId
                this.stopSequence = stopSequence
                this.direction = direction
                this.waitingSeconds = waitingSeconds
                this.waitingMinutes = waitingMinutes
                this.waitingTime = waitingTime
                this.updateType = updateType
            }

            private enum class CodingKeys(override val rawValue: kotlin.String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<kotlin.String> {
                routeId("routeId"),
                tripId("tripId"),
                stopId("stopId"),
                stopSequence("stopSequence"),
                direction("direction"),
                waitingSeconds("waitingSeconds"),
                waitingMinutes("waitingMinutes"),
                waitingTime("waitingTime"),
                updateType("updateType");
            }

            /**
             * All nine keys are required. A missing key or wrong type fails this element, and with
             * it the enclosing updates decode.
             */
            public constructor(from: Decoder) {
                val container: KeyedDecodingContainer<CodingKeys> = from.container(keyedBy = CodingKeys::class)
                this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
                this.tripId = container.decode(Double::class, forKey = CodingKeys.tripId)
                this.stopId = container.decode(Double::class, forKey = CodingKeys.stopId)
                this.stopSequence = container.decode(Double::class, forKey = CodingKeys.stopSequence)
                this.direction = container.decode(Double::class, forKey = CodingKeys.direction)
                this.waitingSeconds = container.decode(Double::class, forKey = CodingKeys.waitingSeconds)
                this.waitingMinutes = container.decode(Double::class, forKey = CodingKeys.waitingMinutes)
                // Both text fields are taken as sent, with no check on their content.
                this.waitingTime = container.decode(kotlin.String::class, forKey = CodingKeys.waitingTime)
                this.updateType = container.decode(kotlin.String::class, forKey = CodingKeys.updateType)
            }

            override fun encode(to: Encoder) {
                val container: KeyedEncodingContainer<CodingKeys> = to.container(keyedBy = CodingKeys::class)
                container.encode(routeId, forKey = CodingKeys.routeId)
                container.encode(tripId, forKey = CodingKeys.tripId)
                container.encode(stopId, forKey = CodingKeys.stopId)
                container.encode(stopSequence, forKey = CodingKeys.stopSequence)
                container.encode(direction, forKey = CodingKeys.direction)
                container.encode(waitingSeconds, forKey = CodingKeys.waitingSeconds)
                container.encode(waitingMinutes, forKey = CodingKeys.waitingMinutes)
                container.encode(waitingTime, forKey = CodingKeys.waitingTime)
                container.encode(updateType, forKey = CodingKeys.updateType)
            }

            override var smutatingcount: Int = 0

            override fun equals(other: Any?): kotlin.Boolean {
                if (other !is Updates) return false
                return this.routeId == (other as Updates).routeId && this.tripId == other.tripId && this.stopId == other.stopId && this.stopSequence == other.stopSequence && this.direction == other.direction && this.waitingSeconds == other.waitingSeconds && this.waitingMinutes == other.waitingMinutes && this.waitingTime == other.waitingTime && this.updateType == other.updateType
            }

            override fun hashCode(): Int {
                var result = 1
                result = Hasher.combine(result, routeId)
                result = Hasher.combine(result, tripId)
                result = Hasher.combine(result, stopId)
                result = Hasher.combine(result, stopSequence)
                result = Hasher.combine(result, direction)
                result = Hasher.combine(result, waitingSeconds)
                result = Hasher.combine(result, waitingMinutes)
                result = Hasher.combine(result, waitingTime)
                result = Hasher.combine(result, updateType)
                return result
            }

            override fun scopy(): MutableStruct {
                return Updates(routeId, tripId, stopId, stopSequence, direction, waitingSeconds, waitingMinutes, waitingTime, updateType)
            }

            override var supdate: ((Any) -> Unit)? = null

            companion object: DecodableCompanion<Updates> {
                override fun init(from: Decoder): Updates = Updates(from)

                // Non-Swift helper to create an instance from a raw value, since "init" is not available
                private fun CodingKeys(rawValue: kotlin.String): CodingKeys? {
                    return when (rawValue) {
                    "routeId" -> CodingKeys.routeId
                    "tripId" -> CodingKeys.tripId
                    "stopId" -> CodingKeys.stopId
                    "stopSequence" -> CodingKeys.stopSequence
                    "direction" -> CodingKeys.direction
                    "waitingSeconds" -> CodingKeys.waitingSeconds
                    "waitingMinutes" -> CodingKeys.waitingMinutes
                    "waitingTime" -> CodingKeys.waitingTime
                    "updateType" -> CodingKeys.updateType
                    else -> null
                    }
                }
            }
        }

        companion object: DecodableCompanion<GetBusArrivalUpdatesOutputType> {
            override fun init(from: Decoder): GetBusArrivalUpdatesOutputType = GetBusArrivalUpdatesOutputType(from)

            // Non-Swift helper to create an instance from a raw value, since "init" is not available
            private fun CodingKeys(rawValue: kotlin.String): CodingKeys? {
                return when (rawValue) {
                "updates" -> CodingKeys.updates
                else -> null
                }
            }
        }
    }
}
