package ralrivo.module

import skip.lib.Array
import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.Hasher
import skip.lib.Identifiable
import skip.lib.MutableStruct
import skip.lib.RawRepresentable
import skip.lib.Sendable
import skip.lib.sref

/**
 * Holds the request and response value types for the stops lookup: the ids go in, a direction name
 * and its stops come back.
 */
class MartaRouterV6 : TRPCClientData, Sendable {
    class GetStopsInputType : MutableStruct, Codable {
        internal var routeId: Double
            get() = field
            set(newValue) {
                // Every setter wraps the write in willmutate and didmutate; keep the pair around
                // any new stored property as well.
                willmutate()
                field = newValue
                didmutate()
            }
        internal var direction: Double
            get() = field
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        internal var serviceId: Double
            get() = field
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        constructor(routeId: Double, direction: Double, serviceId: Double) {
            this.routeId = routeId
            this.direction = direction
            this.serviceId = serviceId
        }

        /**
         * Each field is read under its raw key name, so the key strings in CodingKeys must match
         * what the encoder writes.
         */
        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
            this.direction = container.decode(Double::class, forKey = CodingKeys.direction)
            this.serviceId = container.decode(Double::class, forKey = CodingKeys.serviceId)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(routeId, forKey = CodingKeys.routeId)
            container.encode(direction, forKey = CodingKeys.direction)
            container.encode(serviceId, forKey = CodingKeys.serviceId)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetStopsInputType) return false
            // Compares the same three fields that hashCode combines, so equal values also hash
            // equal.
            return this.routeId == other.routeId && this.direction == other.direction && this.serviceId == other.serviceId
        }

        override fun hashCode(): Int {
            var result = 1
            // Combine order is fixed; keep it in step with the fields checked in equals.
            result = Hasher.combine(result, this.routeId)
            result = Hasher.combine(result, this.direction)
            result = Hasher.combine(result, this.serviceId)
            return result
        }

        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        /**
         * Builds a fresh instance from the current fields. A new stored property must also be
         * added here, in equals, hashCode, encode and the decoder, or copies and comparisons will
         * drop it.
         */
        override fun scopy(): MutableStruct = GetStopsInputType(routeId, direction, serviceId)

        companion object: DecodableCompanion<GetStopsInputType> {
            override fun init(from: Decoder): GetStopsInputType = GetStopsInputType(from = from)

            // Maps a key string back to its case; any key not listed yields null.
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "routeId" -> CodingKeys.routeId
                    "direction" -> CodingKeys.direction
                    "serviceId" -> CodingKeys.serviceId
                    else -> null
                }
            }
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeId("routeId"),
            direction("direction"),
            serviceId("serviceId");
        }
    }

    class GetStopsOutputType : MutableStruct, Codable {
        internal var directionName: String
            get() = field
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        /**
         * The getter hands out the array through sref with a write-back closure, so changes made
         * to the returned array come back through this setter and run the mutation hooks.
         */
        internal var stops: Array<Stops>
            get() = field.sref({ this.stops = it })
            set(newValue) {
                // Copies the incoming array so later changes by the caller do not reach this
                // struct's stops.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }

        constructor(directionName: String, stops: Array<Stops>) {
            this.directionName = directionName
            this.stops = stops
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            this.directionName = container.decode(String::class, forKey = CodingKeys.directionName)
            // The element type is passed explicitly because JVM generics are erased, so
            // Array::class alone cannot say what to build for each element.
            this.stops = container.decode(Array::class, elementType = Stops::class, forKey = CodingKeys.stops)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(directionName, forKey = CodingKeys.directionName)
            container.encode(stops, forKey = CodingKeys.stops)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetStopsOutputType) return false
            return this.directionName == other.directionName && this.stops == other.stops
        }

        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, this.directionName)
            result = Hasher.combine(result, this.stops)
            return result
        }

        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        /**
         * The stops array goes through the constructor, whose setter sref-copies it, so the copy
         * does not share the array with this instance.
         */
        override fun scopy(): MutableStruct = GetStopsOutputType(directionName, stops)

        /**
         * A stop's identity comes from id alone, while equals also compares name and coordinates,
         * so two stops with the same id can still be unequal.
         */
        class Stops : MutableStruct, Codable, Identifiable<Double>, StopProtocol {
            override var id: Double
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var name: String
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var lat: Double
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var lon: Double
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            constructor(id: Double, name: String, lat: Double, lon: Double) {
                this.id = id
                this.name = name
                this.lat = lat
                this.lon = lon
            }

            constructor(from: Decoder) {
                val container = from.container(keyedBy = CodingKeys::class)
                this.id = container.decode(Double::class, forKey = CodingKeys.id)
                this.name = container.decode(String::class, forKey = CodingKeys.name_)
                this.lat = container.decode(Double::class, forKey = CodingKeys.lat)
                this.lon = container.decode(Double::class, forKey = CodingKeys.lon)
            }

            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                container.encode(id, forKey = CodingKeys.id)
                container.encode(name, forKey = CodingKeys.name_)
                container.encode(lat, forKey = CodingKeys.lat)
                container.encode(lon, forKey = CodingKeys.lon)
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Stops) return false
                return this.id == other.id && this.name == other.name && this.lat == other.lat && this.lon == other.lon
            }

            override fun hashCode(): Int {
                var result = 1
                result = Hasher.combine(result, this.id)
                result = Hasher.combine(result, this.name)
                result = Hasher.combine(result, this.lat)
                result = Hasher.combine(result, this.lon)
                return result
            }

            override var supdate: ((Any) -> Unit)? = null
            override var smutatingcount = 0

            override fun scopy(): MutableStruct = Stops(id, name, lat, lon)

            companion object: DecodableCompanion<Stops> {
                override fun init(from: Decoder): Stops = Stops(from = from)

                private fun CodingKeys(rawValue: String): CodingKeys? {
                    return when (rawValue) {
                        "id" -> CodingKeys.id
                        "name" -> CodingKeys.name_
                        "lat" -> CodingKeys.lat
                        "lon" -> CodingKeys.lon
                        else -> null
                    }
                }
            }

            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                id("id"),
                /**
                 * Named name_ because an enum entry called name would clash with Kotlin's built-in
                 * Enum.name; the key string stays "name".
                 */
                name_("name"),
                lat("lat"),
                lon("lon");
            }
        }

        companion object: DecodableCompanion<GetStopsOutputType> {
            override fun init(from: Decoder): GetStopsOutputType = GetStopsOutputType(from = from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "directionName" -> CodingKeys.directionName
                    "stops" -> CodingKeys.stops
                    else -> null
                }
            }
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            directionName("directionName"),
            stops("stops");
        }
    }

}
