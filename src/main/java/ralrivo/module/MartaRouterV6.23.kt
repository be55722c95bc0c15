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
import skip.lib.sref

class MartaRouterV6: TRPCClientData, Sendable {

    class GetTrainUpdatesOutputType: Codable, MutableStruct {
        // Reads hand out a value copy; mutations made through that copy are written back here
        internal var updates: Array<Updates>
            get() = field.sref({ this.updates = it })
            set(newValue) {
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                // The write is bracketed by willmutate and didmutate so a holder registered
                // through supdate learns of the change. Assigning the field directly would skip
                // that notification.
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Only updates takes part. supdate and smutatingcount are bookkeeping, so two values with
         * the same entries are equal whatever holder they are attached to.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is GetTrainUpdatesOutputType) return false
            return updates == other.updates
        }

        /**
         * Hashes only updates, matching what equals compares.
         */
        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, updates)
            return result
        }

        /**
         * The updates key must be present and every element must decode. No empty-array fallback
         * is applied here.
         */
        constructor(from: Decoder) {
            var container = from.container(keyedBy = CodingKeys::class)
            // The element type is passed explicitly because Kotlin erases the Array type argument
            // at runtime, so the decoder could not otherwise tell what to build for each entry.
            this.updates = container.decode(Array::class, elementType = Updates::class, forKey = CodingKeys.updates)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(updates, forKey = CodingKeys.updates)
        }

        /**
         * The raw values are the wire key names. Changing one changes the format and breaks
         * decoding of data written with the old name.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            updates("updates");
        }

        override var supdate: ((Any) -> Unit)? = null

        override var smutatingcount: Int = 0
        /**
         * The copy is built from the current array and starts with supdate null and smutatingcount
         * zero, so it is not attached to this value's holder.
         */
        override fun scopy(): MutableStruct = GetTrainUpdatesOutputType(updates = updates)

        companion object: DecodableCompanion<GetTrainUpdatesOutputType> {

            override fun init(from: Decoder): GetTrainUpdatesOutputType {
                return GetTrainUpdatesOutputType(from = from)
            }

            // Maps a key name back to its case and returns null for any name not listed. It must
            // stay in step with the enum above.
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "updates" -> CodingKeys.updates
                    else -> null
                }
            }
        }

        /**
         * One arrival entry. Every field except waitingMinutes is kept as the decoded String,
         * including flag-like ones such as isRealtime and isEndOfService, so callers compare text
         * rather than test a Boolean.
         */
        class Updates: Codable, TrainArrivalUpdateProtocol, MutableStruct {
            constructor(destination: String, direction: String, eventTime: String, isRealtime: String, line: String, nextArrival: String, station: String, trainId: String, waitingSeconds: String, waitingMinutes: Double, waitingTime: String, isEndOfService: String, isFirstStop: String, hasStartedTrip: String, trackLocation: String, trackCircuit: String, tripId: String) {
                this.destination = destination
                this.direction = direction
                this.eventTime = eventTime
                this.isRealtime = isRealtime
                this.line = line
                this.nextArrival = nextArrival
                this.station = station
                this.trainId = trainId
                this.waitingSeconds = waitingSeconds
                this.waitingMinutes = waitingMinutes
                this.waitingTime = waitingTime
                this.isEndOfService = isEndOfService
                this.isFirstStop = isFirstStop
                this.hasStartedTrip = hasStartedTrip
                this.trackLocation = trackLocation
                this.trackCircuit = trackCircuit
                this.tripId = tripId
            }
            /**
             * String and Double values are immutable, so unlike the updates array these setters
             * store the value without sref.
             */
            override var destination: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var direction: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var eventTime: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var isRealtime: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var line: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var nextArrival: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var station: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var trainId: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var waitingSeconds: String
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
            override var isEndOfService: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var isFirstStop: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var hasStartedTrip: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var trackLocation: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var trackCircuit: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var tripId: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            override fun equals(other: Any?): Boolean {
                if (other !is Updates) return false
                // waitingMinutes is compared as a Double under IEEE rules, so 0.0 equals -0.0 and
                // a NaN value never matches, not even itself.
                return destination == other.destination && direction == other.direction && eventTime == other.eventTime && isRealtime == other.isRealtime && line == other.line && nextArrival == other.nextArrival && station == other.station && trainId == other.trainId && waitingSeconds == other.waitingSeconds && waitingMinutes == other.waitingMinutes && waitingTime == other.waitingTime && isEndOfService == other.isEndOfService && isFirstStop == other.isFirstStop && hasStartedTrip == other.hasStartedTrip && trackLocation == other.trackLocation && trackCircuit == other.trackCircuit && tripId == other.tripId
            }

            /**
             * Combines the same seventeen fields that equals compares. A new field has to be added
             * here, in equals, in both CodingKeys tables, the decoder, the encoder, the
             * constructor and scopy, or copies and round trips silently drop it.
             */
            override fun hashCode(): Int {
                var result = 1
                result = Hasher.combine(result, destination)
                result = Hasher.combine(result, direction)
                result = Hasher.combine(result, eventTime)
                result = Hasher.combine(result, isRealtime)
                result = Hasher.combine(result, line)
                result = Hasher.combine(result, nextArrival)
                result = Hasher.combine(result, station)
                result = Hasher.combine(result, trainId)
                result = Hasher.combine(result, waitingSeconds)
                result = Hasher.combine(result, waitingMinutes)
                result = Hasher.combine(result, waitingTime)
                result = Hasher.combine(result, isEndOfService)
                result = Hasher.combine(result, isFirstStop)
                result = Hasher.combine(result, hasStartedTrip)
                result = Hasher.combine(result, trackLocation)
                result = Hasher.combine(result, trackCircuit)
                result = Hasher.combine(result, tripId)
                return result
            }

            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                destination("destination"),
                direction("direction"),
                eventTime("eventTime"),
                isRealtime("isRealtime"),
                line("line"),
                nextArrival("nextArrival"),
                station("station"),
                trainId("trainId"),
                waitingSeconds("waitingSeconds"),
                waitingMinutes("waitingMinutes"),
                waitingTime("waitingTime"),
                isEndOfService("isEndOfService"),
                isFirstStop("isFirstStop"),
                hasStartedTrip("hasStartedTrip"),
                trackLocation("trackLocation"),
                trackCircuit("trackCircuit"),
                tripId("tripId");
            }

            /**
             * Every key is required and is read with decode rather than an optional variant.
             * waitingMinutes must arrive as a number and waitingSeconds as a string, so a numeric
             * waitingSeconds fails decoding.
             */
            constructor(from: Decoder) {
                val container = from.container(keyedBy = CodingKeys::class)
                this.destination = container.decode(String::class, forKey = CodingKeys.destination)
                this.direction = container.decode(String::class, forKey = CodingKeys.direction)
                this.eventTime = container.decode(String::class, forKey = CodingKeys.eventTime)
                this.isRealtime = container.decode(String::class, forKey = CodingKeys.isRealtime)
                this.line = container.decode(String::class, forKey = CodingKeys.line)
                this.nextArrival = container.decode(String::class, forKey = CodingKeys.nextArrival)
                this.station = container.decode(String::class, forKey = CodingKeys.station)
                this.trainId = container.decode(String::class, forKey = CodingKeys.trainId)
                this.waitingSeconds = container.decode(String::class, forKey = CodingKeys.waitingSeconds)
                this.waitingMinutes = container.decode(Double::class, forKey = CodingKeys.waitingMinutes)
                this.waitingTime = container.decode(String::class, forKey = CodingKeys.waitingTime)
                this.isEndOfService = container.decode(String::class, forKey = CodingKeys.isEndOfService)
                this.isFirstStop = container.decode(String::class, forKey = CodingKeys.isFirstStop)
                this.hasStartedTrip = container.decode(String::class, forKey = CodingKeys.hasStartedTrip)
                this.trackLocation = container.decode(String::class, forKey = CodingKeys.trackLocation)
                this.trackCircuit = container.decode(String::class, forKey = CodingKeys.trackCircuit)
                this.tripId = container.decode(String::class, forKey = CodingKeys.tripId)
            }

            /**
             * Writes all seventeen keys under the same names the decoder reads, so output from
             * encode can be read back by the decoding constructor.
             */
            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                container.encode(destination, forKey = CodingKeys.destination)
                container.encode(direction, forKey = CodingKeys.direction)
                container.encode(eventTime, forKey = CodingKeys.eventTime)
                container.encode(isRealtime, forKey = CodingKeys.isRealtime)
                container.encode(line, forKey = CodingKeys.line)
                container.encode(nextArrival, forKey = CodingKeys.nextArrival)
                container.encode(station, forKey = CodingKeys.station)
                container.encode(trainId, forKey = CodingKeys.trainId)
                container.encode(waitingSeconds, forKey = CodingKeys.waitingSeconds)
                container.encode(waitingMinutes, forKey = CodingKeys.waitingMinutes)
                container.encode(waitingTime, forKey = CodingKeys.waitingTime)
                container.encode(isEndOfService, forKey = CodingKeys.isEndOfService)
                container.encode(isFirstStop, forKey = CodingKeys.isFirstStop)
                container.encode(hasStartedTrip, forKey = CodingKeys.hasStartedTrip)
                container.encode(trackLocation, forKey = CodingKeys.trackLocation)
                container.encode(trackCircuit, forKey = CodingKeys.trackCircuit)
                container.encode(tripId, forKey = CodingKeys.tripId)
            }

            override var supdate: ((Any) -> Unit)? = null

            override var smutatingcount: Int = 0
            /**
             * As with the outer scopy, all seventeen fields are copied and the new instance starts
             * with no supdate registered.
             */
            override fun scopy(): MutableStruct = Updates(destination = destination, direction = direction, eventTime = eventTime, isRealtime = isRealtime, line = line, nextArrival = nextArrival, station = station, trainId = trainId, waitingSeconds = waitingSeconds, waitingMinutes = waitingMinutes, waitingTime = waitingTime, isEndOfService = isEndOfService, isFirstStop = isFirstStop, hasStartedTrip = hasStartedTrip, trackLocation = trackLocation, trackCircuit = trackCircuit, tripId = tripId)

            companion object: DecodableCompanion<Updates> {

                override fun init(from: Decoder): Updates {
                    return Updates(from = from)
                }

                // Returns null for any name outside the seventeen keys. Keep this list in step
                // with the enum.
                private fun CodingKeys(rawValue: String): CodingKeys? {
                    return when (rawValue) {
                        "destination" -> CodingKeys.destination
                        "direction" -> CodingKeys.direction
                        "eventTime" -> CodingKeys.eventTime
                        "isRealtime" -> CodingKeys.isRealtime
                        "line" -> CodingKeys.line
                        "nextArrival" -> CodingKeys.nextArrival
                        "station" -> CodingKeys.station
                        "trainId" -> CodingKeys.trainId
                        "waitingSeconds" -> CodingKeys.waitingSeconds
                        "waitingMinutes" -> CodingKeys.waitingMinutes
                        "waitingTime" -> CodingKeys.waitingTime
                        "isEndOfService" -> CodingKeys.isEndOfService
                        "isFirstStop" -> CodingKeys.isFirstStop
                        "hasStartedTrip" -> CodingKeys.hasStartedTrip
                        "trackLocation" -> CodingKeys.trackLocation
                        "trackCircuit" -> CodingKeys.trackCircuit
                        "tripId" -> CodingKeys.tripId
                        else -> null
                    }
                }
            }
        }
    }
}
