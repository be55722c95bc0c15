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
    class GetBusCancellationsOutputType: Codable, Sendable, MutableStruct {
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            cancellations("cancellations");
        }

        val cancellations: Array<Cancellations>

        // MARK: - Decoder
        companion object: DecodableCompanion<GetBusCancellationsOutputType> {
            override fun init(from: Decoder): GetBusCancellationsOutputType {
                return GetBusCancellationsOutputType(from)
            }

            // Maps a JSON key name to its case; any other name gives null.
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "cancellations" -> CodingKeys.cancellations
                    else -> null
                }
            }
        }
    }

    class GetBusLocationsInputType: Codable, MutableStruct {
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeId("routeId");
        }

        internal var routeId: Double
            set(newValue) {
                // Every write is bracketed by willmutate and didmutate so the struct's mutation
                // tracking and any supdate callback see the change.
                willmutate()
                field = newValue
                didmutate()
            }

        constructor(routeId: Double) {
            this.routeId = routeId
        }

        // MARK: - Decoder
        companion object: DecodableCompanion<GetBusLocationsInputType> {
            override fun init(from: Decoder): GetBusLocationsInputType {
                return GetBusLocationsInputType(from)
            }

            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "routeId" -> CodingKeys.routeId
                    else -> null
                }
            }
        }
        constructor(from: Decoder) {
            // routeId is read as a number; the key must be present for decoding to succeed.
            routeId = from.container(keyedBy = CodingKeys::class).decode(Double::class, forKey = CodingKeys.routeId)
        }

        // MARK: - Encoder
        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(routeId, forKey = CodingKeys.routeId)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetBusLocationsInputType) return false
            // Only routeId counts for equality; the mutation counter and supdate callback are
            // ignored.
            return routeId == other.routeId
        }

        override fun hashCode(): Int {
            // The hash uses the same field as equals, so equal inputs always hash alike.
            return Hasher.combine(1, routeId)
        }

        // MARK: - MutatingCopyable methods
        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null

        override fun scopy(): MutableStruct {
            // Returning a fresh instance gives value semantics: changing the copy's routeId leaves
            // this one as it was.
            return GetBusLocationsInputType(routeId)
        }
    }

    class GetBusLocationsOutputType: Codable, MutableStruct {
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            vehicles("vehicles");
        }

        // Reads hand out a copy; changes made through that copy are written back to this struct
        internal var vehicles: Array<Vehicles>
            get() = field.sref({ this.vehicles = it })
            set(newValue) {
                // Copy the incoming array before storing it, so later changes to the caller's
                // array do not show up here.
                val value = newValue.sref()
                willmutate()
                field = value
                didmutate()
            }

        constructor(vehicles: Array<Vehicles>) {
            this.vehicles = vehicles
        }

        // MARK: - Decoder
        companion object: DecodableCompanion<GetBusLocationsOutputType> {
            override fun init(from: Decoder): GetBusLocationsOutputType {
                return GetBusLocationsOutputType(from)
            }

            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "vehicles" -> CodingKeys.vehicles
                    else -> null
                }
            }
        }
        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // Each decode call consumes one element, so the loop stops once every vehicle has been
            // read; an empty JSON array gives an empty list.
            var arrayContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.vehicles)
            var array = Array<Vehicles>()
            while (!arrayContainer.isAtEnd) {
                array.append(arrayContainer.decode(Vehicles::class))
            }
            vehicles = array
        }

        // MARK: - Encoder
        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(vehicles, forKey = CodingKeys.vehicles)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetBusLocationsOutputType) return false
            return vehicles == other.vehicles
        }

        override fun hashCode(): Int {
            return Hasher.combine(1, vehicles)
        }

        // MARK: - MutatingCopyable methods
        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null

        override fun scopy(): MutableStruct {
            // The constructor goes through the vehicles setter, so the copy holds its own array
            // rather than sharing this one.
            return GetBusLocationsOutputType(vehicles)
        }
    }
}
