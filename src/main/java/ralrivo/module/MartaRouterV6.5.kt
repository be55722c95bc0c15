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

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "PROTECTED_MEMBER_FROM_SUBCLASS", "REDUNDANT_ELSE_IN_WHEN", "PrivatePropertyName", "SpellCheckingInspection")
class MartaRouterV6: TRPCClientData, Sendable {

    // Result of the all-train-arrival-updates request: the list of arrival updates per train.
    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "PROTECTED_MEMBER_FROM_SUBCLASS", "REDUNDANT_ELSE_IN_WHEN")
    class GetAllTrainArrivalUpdatesOutputType: Codable, MutableStruct {
        /**
         * The getter hands sref a callback that reassigns this.updates, so a change made on the
         * returned array comes back through the setter below instead of editing the stored field
         * directly.
         */
        private var updates: Array<Updates>
            get() = field.sref({ this.updates = it })
            set(newValue) {
                // Every setter in this file puts the store between willmutate and didmutate. Keep
                // that order when adding a field.
                willmutate()
                field = newValue
                didmutate()
            }
        /**
         * Bookkeeping required by MutableStruct: it starts at zero with no update callback
         * attached.
         */
        override var smutatingcount = 0
        override var supdate: ((Any?) -> Unit)? = null

        /**
         * One arrival entry. Every property overrides a member of TrainArrivalUpdateProtocol, so a
         * rename or type change here also has to match that interface.
         */
        class Updates: Codable, TrainArrivalUpdateProtocol, MutableStruct {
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
            override var smutatingcount = 0
            override var supdate: ((Any?) -> Unit)? = null

            /**
             * These assignments go through the custom setters, so willmutate and didmutate run
             * once per field. The properties have no initializers, so both constructors must
             * assign all 17 of them.
             */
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
             * No key has a default or an optional type, so all 17 keys must be present with the
             * declared type. waitingMinutes is the only number; waitingSeconds and every other
             * field are decoded as strings, so a payload sending waitingSeconds as 90 rather than
             * "90" does not decode as a String.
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
             * Writes the same 17 keys that the decoding constructor reads, with the same types.
             * Encoding an Updates and decoding the result therefore gives a value equal to the
             * original under equals.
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

            /**
             * Arguments must follow the order of the first constructor. Most slots are Strings, so
             * swapping two of them still compiles and quietly copies values into the wrong fields.
             */
            override fun scopy(): MutableStruct = Updates(destination, direction, eventTime, isRealtime, line, nextArrival, station, trainId, waitingSeconds, waitingMinutes, waitingTime, isEndOfService, isFirstStop, hasStartedTrip, trackLocation, trackCircuit, tripId)

            /**
             * Compares all 17 fields. hashCode below combines the same fields, which keeps equal
             * values hashing equal, so a field added to one must also be added to the other.
             */
            override fun equals(other: Any?): Boolean {
                if (other !is Updates) return false
                return destination == other.destination && direction == other.direction && eventTime == other.eventTime && isRealtime == other.isRealtime && line == other.line && nextArrival == other.nextArrival && station == other.station && trainId == other.trainId && waitingSeconds == other.waitingSeconds && waitingMinutes == other.waitingMinutes && waitingTime == other.waitingTime && isEndOfService == other.isEndOfService && isFirstStop == other.isFirstStop && hasStartedTrip == other.hasStartedTrip && trackLocation == other.trackLocation && trackCircuit == other.trackCircuit && tripId == other.tripId
            }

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

            @Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "PROTECTED_MEMBER_FROM_SUBCLASS", "REDUNDANT_ELSE_IN_WHEN", "PrivatePropertyName", "SpellCheckingInspection")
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

                override val description: String
                    get() = CodingKey.DefaultImpls.getDescription(this)
                override val debugDescription: String
                    get() = CodingKey.DefaultImpls.getDebugDescription(this)
                override val intValue: Int?
                    get() = CodingKey.DefaultImpls.getIntValue(this)
                override val stringValue: String
                    get() = CodingKey.DefaultImpls.getStringValue(this)
            }

            @Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "PROTECTED_MEMBER_FROM_SUBCLASS", "REDUNDANT_ELSE_IN_WHEN")
            companion object: DecodableCompanion<Updates> {
                /**
                 * Lets code that holds only the companion build an Updates from a decoder.
                 */
                override fun init(from: Decoder): Updates {
                    return Updates(from = from)
                }

                // Maps a raw key name to its coding key, or null if unknown.
                private fun CodingKeys(rawValue: String): CodingKeys? {
                    // Every raw value in the enum needs a branch here. A name left out falls to
                    // else and yields null, the same result as an unknown key.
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

        /**
         * Decoding entry point for the whole result, reached through the companion in the same way
         * as for Updates.
         */
        companion object: DecodableCompanion<GetAllTrainArrivalUpdatesOutputType> {
            override fun init(from: Decoder): GetAllTrainArrivalUpdatesOutputType {
                return GetAllTrainArrivalUpdatesOutputType(from = from)
            }

            // Maps a raw key name to its coding key, or null if unknown.
            private fun CodingKeys(rawValue: String): CodingKeys? {
                // Only "updates" is recognised; any other name maps to null.
                return when (rawValue) {
                    "updates" -> CodingKeys.updates
                    else -> null
                }
            }
        }
    }

}
