package ralrivo.module

import skip.lib.Array
import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.Hasher
import skip.lib.KeyedDecodingContainer
import skip.lib.MutableStruct
import skip.lib.RawRepresentable
import skip.lib.Sendable
import skip.lib.sref

/**
 * This holds no state of its own and only groups the payload types for this router.
 */
class MartaRouterV6: TRPCClientData, Sendable {
    /**
     * The response body is an object with a single "vehicles" array. Both the array and every
     * field of each entry are required when decoding.
     */
    class GetBusLocationsOutputType: Codable, MutableStruct {
        class Vehicles: Codable, MutableStruct {
            class Loc: Codable, MutableStruct {
                internal var lat: Double
                set(newValue) {
                    // Every stored property wraps its write in willmutate and didmutate. These
                    // MutableStruct hooks let a copy handed out by an owner's sref getter push its
                    // change back through supdate. Keep the pair around any new setter.
                    willmutate()
                    field = newValue
                    didmutate()
                }
                internal var lon: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
                internal var tstamp: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
                internal var heading: Double?
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

                constructor(lat: Double, lon: Double, tstamp: Double, heading: Double? = null) {
                    this.lat = lat
                    this.lon = lon
                    this.tstamp = tstamp
                    this.heading = heading
                }

                constructor(from: Decoder) {
                    val container: KeyedDecodingContainer<CodingKeys> = from.container(keyedBy = CodingKeys::class)
                    lat = container.decode(Double::class, forKey = CodingKeys.lat)
                    lon = container.decode(Double::class, forKey = CodingKeys.lon)
                    tstamp = container.decode(Double::class, forKey = CodingKeys.tstamp)
                    // heading is the only optional key. When it is absent, decodeIfPresent yields
                    // null, while decoding a missing required key fails the whole Loc.
                    // encodeIfPresent then leaves the key out when heading is null, so a payload
                    // without heading round-trips without it.
                    heading = container.decodeIfPresent(Double::class, forKey = CodingKeys.heading)
                }

                override fun encode(to: Encoder) {
                    val container = to.container(keyedBy = CodingKeys::class)
                    container.encode(lat, forKey = CodingKeys.lat)
                    container.encode(lon, forKey = CodingKeys.lon)
                    container.encode(tstamp, forKey = CodingKeys.tstamp)
                    container.encodeIfPresent(heading, forKey = CodingKeys.heading)
                }

                override fun equals(other: Any?): Boolean {
                    if (other !is Loc) return false
                    // lat, lon and tstamp are non-null Doubles, so == uses IEEE comparison here. A
                    // Loc with a NaN coordinate is therefore never equal to itself. heading is
                    // nullable, so it compares with equals() instead.
                    return lat == other.lat && lon == other.lon && tstamp == other.tstamp && heading == other.heading
                }

                /**
                 * This hashes exactly the fields equals compares, in the same set. Add or drop a
                 * field in both places together, or equal values could hash differently.
                 */
                override fun hashCode(): Int {
                    var result = 1
                    result = Hasher.combine(result, lat)
                    result = Hasher.combine(result, lon)
                    result = Hasher.combine(result, tstamp)
                    result = Hasher.combine(result, heading)
                    return result
                }

                /**
                 * The raw strings are the wire key names. Renaming an enum entry without keeping
                 * its raw value changes what is read and written.
                 */
                private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                    lat("lat"),
                    lon("lon"),
                    tstamp("tstamp"),
                    heading("heading");
                }

                /**
                 * A new instance is unattached. supdate is only set when an owner hands this value
                 * out through sref.
                 */
                override var supdate: ((Any) -> Unit)? = null
                override var smutatingcount = 0
                /**
                 * The copy is built through the constructor, so it starts with no supdate and a
                 * zero mutating count. It is detached from whatever owned the original.
                 */
                override fun scopy(): MutableStruct = Loc(lat = lat, lon = lon, tstamp = tstamp, heading = heading)

                companion object: DecodableCompanion<Loc> {
                    override fun init(from: Decoder): Loc = Loc(from)

                    // Maps a wire key string back to its case. Any unrecognised name yields null
                    // rather than failing.
                    private fun CodingKeys(rawValue: String): CodingKeys? = when (rawValue) {
                        "tstamp" -> CodingKeys.tstamp
                        "lat" -> CodingKeys.lat
                        "lon" -> CodingKeys.lon
                        "heading" -> CodingKeys.heading
                        else -> null
                    }
                }
            }

            // Reads hand out a struct copy that writes changes back through this property.
            internal var loc: Loc
            get() = field.sref({ this.loc = it })
            set(newValue) {
                // Copies the incoming value before storing it, so the caller's instance and this
                // field never share state. Later changes to either one don't show up in the other.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }
            internal var vehicleId: Double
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
            internal var tripId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var blockId: Double
            set(newValue) {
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
            internal var routeId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var routeShortName: String
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var routeName: String
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var headsign: String
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var vehicleType: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var schAdhSecs: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var schAdhStr: String
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var nextStopId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var nextStopName: String
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var stopScheduleTimeStr: String
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

            constructor(loc: Loc, vehicleId: Double, serviceId: Double, tripId: Double, blockId: Double, direction: Double, routeId: Double, routeShortName: String, routeName: String, headsign: String, vehicleType: Double, schAdhSecs: Double, schAdhStr: String, nextStopId: Double, nextStopName: String, stopScheduleTimeStr: String) {
                this.loc = loc
                this.vehicleId = vehicleId
                this.serviceId = serviceId
                this.tripId = tripId
                this.blockId = blockId
                this.direction = direction
                this.routeId = routeId
                this.routeShortName = routeShortName
                this.routeName = routeName
                this.headsign = headsign
                this.vehicleType = vehicleType
                this.schAdhSecs = schAdhSecs
                this.schAdhStr = schAdhStr
                this.nextStopId = nextStopId
                this.nextStopName = nextStopName
                this.stopScheduleTimeStr = stopScheduleTimeStr
            }

            constructor(from: Decoder) {
                val container: KeyedDecodingContainer<CodingKeys> = from.container(keyedBy = CodingKeys::class)
                // A missing or mistyped "loc" object fails this decode, along with every later
                // field.
                loc = container.decode(Loc::class, forKey = CodingKeys.loc)
                vehicleId = container.decode(Double::class, forKey = CodingKeys.vehicleId)
                serviceId = container.decode(Double::class, forKey = CodingKeys.serviceId)
                tripId = container.decode(Double::class, forKey = CodingKeys.tripId)
                blockId = container.decode(Double::class, forKey = CodingKeys.blockId)
                direction = container.decode(Double::class, forKey = CodingKeys.direction)
                routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
                routeShortName = container.decode(String::class, forKey = CodingKeys.routeShortName)
                routeName = container.decode(String::class, forKey = CodingKeys.routeName)
                headsign = container.decode(String::class, forKey = CodingKeys.headsign)
                vehicleType = container.decode(Double::class, forKey = CodingKeys.vehicleType)
                schAdhSecs = container.decode(Double::class, forKey = CodingKeys.schAdhSecs)
                schAdhStr = container.decode(String::class, forKey = CodingKeys.schAdhStr)
                nextStopId = container.decode(Double::class, forKey = CodingKeys.nextStopId)
                nextStopName = container.decode(String::class, forKey = CodingKeys.nextStopName)
                stopScheduleTimeStr = container.decode(String::class, forKey = CodingKeys.stopScheduleTimeStr)
            }

            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                container.encode(loc, forKey = CodingKeys.loc)
                container.encode(vehicleId, forKey = CodingKeys.vehicleId)
                container.encode(serviceId, forKey = CodingKeys.serviceId)
                container.encode(tripId, forKey = CodingKeys.tripId)
                container.encode(blockId, forKey = CodingKeys.blockId)
                container.encode(direction, forKey = CodingKeys.direction)
                container.encode(routeId, forKey = CodingKeys.routeId)
                container.encode(routeShortName, forKey = CodingKeys.routeShortName)
                container.encode(routeName, forKey = CodingKeys.routeName)
                container.encode(headsign, forKey = CodingKeys.headsign)
                container.encode(vehicleType, forKey = CodingKeys.vehicleType)
                container.encode(schAdhSecs, forKey = CodingKeys.schAdhSecs)
                container.encode(schAdhStr, forKey = CodingKeys.schAdhStr)
                container.encode(nextStopId, forKey = CodingKeys.nextStopId)
                container.encode(nextStopName, forKey = CodingKeys.nextStopName)
                container.encode(stopScheduleTimeStr, forKey = CodingKeys.stopScheduleTimeStr)
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Vehicles) return false
                // loc is compared by value through Loc.equals, so two vehicles whose positions are
                // distinct but equal objects still compare equal. The non-null Double fields use
                // IEEE comparison, so a NaN in any of them makes the vehicle unequal to itself.
                return loc == other.loc && vehicleId == other.vehicleId && serviceId == other.serviceId && tripId == other.tripId && blockId == other.blockId && direction == other.direction && routeId == other.routeId && routeShortName == other.routeShortName && routeName == other.routeName && headsign == other.headsign && vehicleType == other.vehicleType && schAdhSecs == other.schAdhSecs && schAdhStr == other.schAdhStr && nextStopId == other.nextStopId && nextStopName == other.nextStopName && stopScheduleTimeStr == other.stopScheduleTimeStr
            }

            /**
             * The field order matches equals. The nested loc contributes its own value-based hash.
             */
            override fun hashCode(): Int {
                var result = 1
                result = Hasher.combine(result, loc)
                result = Hasher.combine(result, vehicleId)
                result = Hasher.combine(result, serviceId)
                result = Hasher.combine(result, tripId)
                result = Hasher.combine(result, blockId)
                result = Hasher.combine(result, direction)
                result = Hasher.combine(result, routeId)
                result = Hasher.combine(result, routeShortName)
                result = Hasher.combine(result, routeName)
                result = Hasher.combine(result, headsign)
                result = Hasher.combine(result, vehicleType)
                result = Hasher.combine(result, schAdhSecs)
                result = Hasher.combine(result, schAdhStr)
                result = Hasher.combine(result, nextStopId)
                result = Hasher.combine(result, nextStopName)
                result = Hasher.combine(result, stopScheduleTimeStr)
                return result
            }

            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                loc("loc"),
                vehicleId("vehicleId"),
                serviceId("serviceId"),
                tripId("tripId"),
                blockId("blockId"),
                direction("direction"),
                routeId("routeId"),
                routeShortName("routeShortName"),
                routeName("routeName"),
                headsign("headsign"),
                vehicleType("vehicleType"),
                schAdhSecs("schAdhSecs"),
                schAdhStr("schAdhStr"),
                nextStopId("nextStopId"),
                nextStopName("nextStopName"),
                stopScheduleTimeStr("stopScheduleTimeStr");
            }

            override var supdate: ((Any) -> Unit)? = null
            override var smutatingcount = 0
            /**
             * loc goes through the constructor's setter, which calls sref, so the copy gets its
             * own Loc. Mutating the copy's loc leaves the original's untouched.
             */
            override fun scopy(): MutableStruct = Vehicles(loc = loc, vehicleId = vehicleId, serviceId = serviceId, tripId = tripId, blockId = blockId, direction = direction, routeId = routeId, routeShortName = routeShortName, routeName = routeName, headsign = headsign, vehicleType = vehicleType, schAdhSecs = schAdhSecs, schAdhStr = schAdhStr, nextStopId = nextStopId, nextStopName = nextStopName, stopScheduleTimeStr = stopScheduleTimeStr)

            companion object: DecodableCompanion<Vehicles> {
                override fun init(from: Decoder): Vehicles = Vehicles(from)

                // The lookup order differs from the enum's declaration order. That is harmless
                // because matching is by exact string.
                private fun CodingKeys(rawValue: String): CodingKeys? = when (rawValue) {
                    "vehicleId" -> CodingKeys.vehicleId
                    "nextStopId" -> CodingKeys.nextStopId
                    "schAdhStr" -> CodingKeys.schAdhStr
                    "headsign" -> CodingKeys.headsign
                    "direction" -> CodingKeys.direction
                    "tripId" -> CodingKeys.tripId
                    "serviceId" -> CodingKeys.serviceId
                    "stopScheduleTimeStr" -> CodingKeys.stopScheduleTimeStr
                    "blockId" -> CodingKeys.blockId
                    "loc" -> CodingKeys.loc
                    "routeName" -> CodingKeys.routeName
                    "vehicleType" -> CodingKeys.vehicleType
                    "nextStopName" -> CodingKeys.nextStopName
                    "routeId" -> CodingKeys.routeId
                    "routeShortName" -> CodingKeys.routeShortName
                    "schAdhSecs" -> CodingKeys.schAdhSecs
                    else -> null
                }
            }
        }

        /**
         * The getter hands out a copy of the array wired to write back through this property.
         * Mutating an element obtained this way updates vehicles rather than a detached list.
         */
        internal var vehicles: Array<Vehicles>
        get() = field.sref({ this.vehicles = it })
        set(newValue) {
            @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
            willmutate()
            field = newValue
            didmutate()
        }

        /**
         * An empty array is accepted and encodes as an empty "vehicles" list.
         */
        constructor(vehicles: Array<Vehicles>) {
            this.vehicles = vehicles
        }

        constructor(from: Decoder) {
            val container: KeyedDecodingContainer<CodingKeys> = from.container(keyedBy = CodingKeys::class)
            // The element type is passed explicitly because Kotlin erases generics at runtime, and
            // Array::class alone does not say what to decode each entry as.
            vehicles = container.decode(Array::class, elementType = Vehicles::class, forKey = CodingKeys.vehicles)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(vehicles, forKey = CodingKeys.vehicles)
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            vehicles("vehicles");
        }

        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0
        /**
         * Reading vehicles here already yields a copy, and the constructor's setter copies it
         * again. The new instance never shares its array with this one.
         */
        override fun scopy(): MutableStruct = GetBusLocationsOutputType(vehicles)

        companion object: DecodableCompanion<GetBusLocationsOutputType> {
            override fun init(from: Decoder): GetBusLocationsOutputType = GetBusLocationsOutputType(from)

            private fun CodingKeys(rawValue: String): CodingKeys? = when (rawValue) {
                "vehicles" -> CodingKeys.vehicles
                else -> null
            }
        }
    }
}
