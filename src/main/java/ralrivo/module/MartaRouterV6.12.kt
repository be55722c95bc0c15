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
import skip.lib.UnkeyedDecodingContainer
import skip.lib.sref

/**
 * Request and response types for the bus timetable arrival-updates call. Each type is a
 * MutableStruct, so its fields change only through setters that call the struct hooks.
 */
class MartaRouterV6: TRPCClientData, Sendable {
    // MARK: - GetBusTimetableArrivalUpdatesInputType
    internal class GetBusTimetableArrivalUpdatesInputType: Codable, MutableStruct {
        internal var routeId: Double
            set(newValue) {
                // willmutate must run before the write and didmutate after it. A setter that
                // assigns the field directly skips both hooks.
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
         * This is an optional filter. When it is null, the encoder leaves the key out instead of
         * writing null.
         */
        internal var stopId: Double? = null
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * This is hook state for MutableStruct. It takes no part in equality, hashing or encoding,
         * and scopy does not carry it over.
         */
        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        constructor(routeId: Double, direction: Double, serviceId: Double, stopId: Double? = null) {
            this.routeId = routeId
            this.direction = direction
            this.serviceId = serviceId
            this.stopId = stopId
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetBusTimetableArrivalUpdatesInputType) return false
            // This compares exactly the fields that hashCode combines, so equal values hash alike.
            // A new field must be added to equals, hashCode, scopy, CodingKeys, decode and encode
            // together.
            return this.routeId == other.routeId && this.direction == other.direction && this.serviceId == other.serviceId && this.stopId == other.stopId
        }

        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, routeId)
            result = Hasher.combine(result, direction)
            result = Hasher.combine(result, serviceId)
            result = Hasher.combine(result, stopId)
            return result
        }

        /**
         * Returns a new instance with the same four values and default hook state, so edits to the
         * copy do not reach this one.
         */
        override fun scopy(): MutableStruct {
            return GetBusTimetableArrivalUpdatesInputType(routeId, direction, serviceId, stopId)
        }

        /**
         * The raw values are the key names on the wire. Renaming a case changes the JSON this type
         * reads and writes.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeId("routeId"),
            direction("direction"),
            serviceId("serviceId"),
            stopId("stopId");
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // routeId, direction and serviceId are required, so a missing key makes decoding
            // throw.
            this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
            this.direction = container.decode(Double::class, forKey = CodingKeys.direction)
            this.serviceId = container.decode(Double::class, forKey = CodingKeys.serviceId)
            // An absent or null stopId decodes to null instead of throwing.
            this.stopId = container.decodeIfPresent(Double::class, forKey = CodingKeys.stopId)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(routeId, forKey = CodingKeys.routeId)
            container.encode(direction, forKey = CodingKeys.direction)
            container.encode(serviceId, forKey = CodingKeys.serviceId)
            // Example: routeId 12.0, direction 1.0, serviceId 5.0 with a null stopId encodes as
            // {"routeId":12.0,"direction":1.0,"serviceId":5.0} with no stopId key. That JSON
            // decodes back to an equal value.
            container.encodeIfPresent(stopId, forKey = CodingKeys.stopId)
        }

        companion object: DecodableCompanion<GetBusTimetableArrivalUpdatesInputType> {
            override fun init(from: Decoder): GetBusTimetableArrivalUpdatesInputType {
                return GetBusTimetableArrivalUpdatesInputType(from)
            }

            /**
             * Maps a key string to its case, and any unknown name gives null.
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


    // MARK: - GetBusTimetableArrivalUpdatesOutputType
    internal class GetBusTimetableArrivalUpdatesOutputType: Codable, MutableStruct {
        /**
         * The getter hands out the array with a callback that reassigns this.updates. Edits made
         * through the returned array therefore come back through the setter and its hooks.
         */
        internal var updates: Array<Updates>
            get() = field.sref({ this.updates = it })
            set(newValue) {
                // The incoming array goes through sref before it is stored, matching how the
                // getter hands it out.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }

        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        constructor(updates: Array<Updates>) {
            this.updates = updates
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetBusTimetableArrivalUpdatesOutputType) return false
            return this.updates == other.updates
        }

        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, updates)
            return result
        }

        override fun scopy(): MutableStruct {
            return GetBusTimetableArrivalUpdatesOutputType(updates)
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            updates("updates");
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // The updates key must be present and must hold an array. A missing key throws, and []
            // gives an empty list.
            val nestedContainer: UnkeyedDecodingContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.updates)
            val list = ArrayList<Updates>()
            // Each decode reads one element and moves the container forward, so the loop ends
            // after the last element. A malformed element throws and stops the whole decode.
            while (!nestedContainer.isAtEnd) {
                list.add(nestedContainer.decode(Updates::class))
            }
            // list is not used after this line, so it is wrapped with nocopy.
            this.updates = Array(list, nocopy = true)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(updates, forKey = CodingKeys.updates)
        }

        companion object: DecodableCompanion<GetBusTimetableArrivalUpdatesOutputType> {
            override fun init(from: Decoder): GetBusTimetableArrivalUpdatesOutputType {
                return GetBusTimetableArrivalUpdatesOutputType(from)
            }

            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "updates" -> CodingKeys.updates
                    else -> null
                }
            }
        }


        // MARK: - GetBusTimetableArrivalUpdatesOutputType.Updates
        internal class Updates: Codable, BusArrivalUpdateProtocol, MutableStruct {
            /**
             * These fields satisfy BusArrivalUpdateProtocol. All nine keys are required when
             * decoding, including the two strings.
             */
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
             * waitingSeconds, waitingMinutes and waitingTime are each read from their own key.
             * Nothing here derives one from another, so they are stored exactly as sent, even if
             * they disagree.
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
            override var waitingTime: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var updateType: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            override var supdate: ((Any) -> Unit)? = null
            override var smutatingcount = 0

            constructor(routeId: Double, tripId: Double, stopId: Double, stopSequence: Double, direction: Double, waitingSeconds: Double, waitingMinutes: Double, waitingTime: String, updateType: String) {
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

            override fun equals(other: Any?): Boolean {
                if (other !is Updates) return false
                return this.routeId == other.routeId && this.tripId == other.tripId && this.stopId == other.stopId && this.stopSequence == other.stopSequence && this.direction == other.direction && this.waitingSeconds == other.waitingSeconds && this.waitingMinutes == other.waitingMinutes && this.waitingTime == other.waitingTime && this.updateType == other.updateType
            }

            override fun hashCode(): Int {
                var result = 1
                // The hash combines the same nine fields as equals, in the same order.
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

            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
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

            constructor(from: Decoder) {
                val container = from.container(keyedBy = CodingKeys::class)
                this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
                this.tripId = container.decode(Double::class, forKey = CodingKeys.tripId)
                this.stopId = container.decode(Double::class, forKey = CodingKeys.stopId)
                this.stopSequence = container.decode(Double::class, forKey = CodingKeys.stopSequence)
                this.direction = container.decode(Double::class, forKey = CodingKeys.direction)
                this.waitingSeconds = container.decode(Double::class, forKey = CodingKeys.waitingSeconds)
                this.waitingMinutes = container.decode(Double::class, forKey = CodingKeys.waitingMinutes)
                this.waitingTime = container.decode(String::class, forKey = CodingKeys.waitingTime)
                this.updateType = container.decode(String::class, forKey = CodingKeys.updateType)
            }

            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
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

            companion object: DecodableCompanion<Updates> {
                override fun init(from: Decoder): Updates {
                    return Updates(from)
                }

                private fun CodingKeys(rawValue: String): CodingKeys? {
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
    }
}
