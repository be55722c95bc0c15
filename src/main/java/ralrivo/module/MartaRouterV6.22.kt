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

/**
 * Groups the Codable payload types used by this router's calls.
 */
class MartaRouterV6: TRPCClientData, Sendable {

    class GetTrainLocationsOutputType: Codable, MutableStruct {

        // Hands out a value copy; mutations of that copy are written back through the setter
        internal var trains: Array<GetTrainLocationsOutputType.Trains>
            get() = field.sref { this.trains = it }
            set(newValue) {
                // Copies the incoming array before storing it, so later changes the caller makes
                // to its own array do not reach this struct.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                // The store sits between willmutate and didmutate so the MutableStruct hooks see
                // every change to trains.
                willmutate()
                field = newValue
                didmutate()
            }

        constructor(trains: Array<GetTrainLocationsOutputType.Trains>) {
            this.trains = trains
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // Uses decode rather than decodeIfPresent, so the trains key must be present. Each
            // element is decoded as a Trains.
            this.trains = container.decode(Array::class, elementType = GetTrainLocationsOutputType.Trains::class, forKey = CodingKeys.trains)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(trains, forKey = CodingKeys.trains)
        }

        /**
         * Equality is by content only: two instances holding equal arrays are equal. hashCode must
         * combine the same fields so equal values hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is GetTrainLocationsOutputType) return false
            return trains == other.trains
        }

        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, trains)
            return result
        }

        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null
        /**
         * The copy is built from the current field values. Any stored property added here must
         * also be passed in, or copies drop it.
         */
        override fun scopy(): MutableStruct = MartaRouterV6.GetTrainLocationsOutputType(trains)

        /**
         * Each rawValue is the key name on the wire. Changing one changes the encoded format, and
         * the companion lookup must list the same strings.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            trains("trains");
        }

        /**
         * One train entry. Every field except heading is required when decoding.
         */
        class Trains: Codable, MutableStruct {
            internal var direction: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            internal var directionId: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            internal var lat: Double
                set(newValue) {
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
            /**
             * This is the only optional field. It defaults to null so callers may omit it.
             */
            internal var heading: Double? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            internal var trainId: String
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

            constructor(direction: String, directionId: Double, lat: Double, lon: Double, heading: Double? = null, trainId: String, routeName: String) {
                this.direction = direction
                this.directionId = directionId
                this.lat = lat
                this.lon = lon
                this.heading = heading
                this.trainId = trainId
                this.routeName = routeName
            }

            constructor(from: Decoder) {
                val container = from.container(keyedBy = CodingKeys::class)
                this.direction = container.decode(String::class, forKey = CodingKeys.direction)
                this.directionId = container.decode(Double::class, forKey = CodingKeys.directionId)
                this.lat = container.decode(Double::class, forKey = CodingKeys.lat)
                this.lon = container.decode(Double::class, forKey = CodingKeys.lon)
                // A missing heading key decodes to null instead of failing.
                this.heading = container.decodeIfPresent(Double::class, forKey = CodingKeys.heading)
                this.trainId = container.decode(String::class, forKey = CodingKeys.trainId)
                this.routeName = container.decode(String::class, forKey = CodingKeys.routeName)
            }

            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                container.encode(direction, forKey = CodingKeys.direction)
                container.encode(directionId, forKey = CodingKeys.directionId)
                container.encode(lat, forKey = CodingKeys.lat)
                container.encode(lon, forKey = CodingKeys.lon)
                // A null heading is left out of the output rather than written as null, so
                // decoding and re-encoding keep the key absent.
                container.encodeIfPresent(heading, forKey = CodingKeys.heading)
                container.encode(trainId, forKey = CodingKeys.trainId)
                container.encode(routeName, forKey = CodingKeys.routeName)
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Trains) return false
                // Compares all seven fields. Keep this in step with hashCode below, which combines
                // the same fields.
                return direction == other.direction && directionId == other.directionId && lat == other.lat && lon == other.lon && heading == other.heading && trainId == other.trainId && routeName == other.routeName
            }

            /**
             * Fields are folded in declaration order, starting from 1. The order affects the
             * resulting hash value but not equality.
             */
            override fun hashCode(): Int {
                var result = 1
                result = Hasher.combine(result, direction)
                result = Hasher.combine(result, directionId)
                result = Hasher.combine(result, lat)
                result = Hasher.combine(result, lon)
                result = Hasher.combine(result, heading)
                result = Hasher.combine(result, trainId)
                result = Hasher.combine(result, routeName)
                return result
            }

            override var smutatingcount = 0
            override var supdate: ((Any) -> Unit)? = null
            /**
             * Field-by-field copy. It must pass every stored property, in constructor order.
             */
            override fun scopy(): MutableStruct = MartaRouterV6.GetTrainLocationsOutputType.Trains(direction, directionId, lat, lon, heading, trainId, routeName)

            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                direction("direction"),
                directionId("directionId"),
                lat("lat"),
                lon("lon"),
                heading("heading"),
                trainId("trainId"),
                routeName("routeName");
            }

            companion object: DecodableCompanion<Trains> {
                override fun init(from: Decoder): Trains = Trains(from)

                /**
                 * Maps a wire key back to its enum case. Any unknown key yields null.
                 */
                private fun CodingKeys(rawValue: String): CodingKeys? {
                    return when (rawValue) {
                        "direction" -> CodingKeys.direction
                        "directionId" -> CodingKeys.directionId
                        "lat" -> CodingKeys.lat
                        "lon" -> CodingKeys.lon
                        "heading" -> CodingKeys.heading
                        "trainId" -> CodingKeys.trainId
                        "routeName" -> CodingKeys.routeName
                        else -> null
                    }
                }
            }
        }

        companion object: DecodableCompanion<GetTrainLocationsOutputType> {
            override fun init(from: Decoder): GetTrainLocationsOutputType = GetTrainLocationsOutputType(from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "trains" -> CodingKeys.trains
                    else -> null
                }
            }
        }
    }

    /**
     * Request payload. Both fields are required, and direction is carried as a Double.
     */
    class GetTrainUpdatesInputType: Codable, MutableStruct {
        internal var routeName: String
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

        constructor(routeName: String, direction: Double) {
            this.routeName = routeName
            this.direction = direction
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            this.routeName = container.decode(String::class, forKey = CodingKeys.routeName)
            this.direction = container.decode(Double::class, forKey = CodingKeys.direction)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(routeName, forKey = CodingKeys.routeName)
            container.encode(direction, forKey = CodingKeys.direction)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetTrainUpdatesInputType) return false
            return routeName == other.routeName && direction == other.direction
        }

        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, routeName)
            result = Hasher.combine(result, direction)
            return result
        }

        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null
        override fun scopy(): MutableStruct = MartaRouterV6.GetTrainUpdatesInputType(routeName, direction)

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeName("routeName"),
            direction("direction");
        }

        companion object: DecodableCompanion<GetTrainUpdatesInputType> {
            override fun init(from: Decoder): GetTrainUpdatesInputType = GetTrainUpdatesInputType(from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "routeName" -> CodingKeys.routeName
                    "direction" -> CodingKeys.direction
                    else -> null
                }
            }
        }
    }

    class GetTrainUpdatesOutputType: Codable, MutableStruct {

        constructor(updates: Array<Updates>) {
            this.updates = updates
        }

        /**
         * As with trains above, a read hands out a value copy, and mutations of that copy write
         * back through the setter.
         */
        internal var updates: Array<Updates>
            get() = field.sref { this.updates = it }
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        companion object: DecodableCompanion<GetTrainUpdatesOutputType> {
            override fun init(from: Decoder): GetTrainUpdatesOutputType = GetTrainUpdatesOutputType(from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "updates" -> CodingKeys.updates
                    else -> null
                }
            }
        }

        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null
    }

}
