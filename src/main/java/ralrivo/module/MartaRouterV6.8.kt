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
import skip.lib.sref

class MartaRouterV6: TRPCClientData, Sendable {
    class GetBusCancellationsInputType: Codable, Sendable, MutableStruct {
        internal var routeShortName: String? = null
            set(newValue) {
                // Bracketing the write lets the supdate callback push the change to whatever
                // struct holds this one.
                willmutate()
                field = newValue
                didmutate()
            }
        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null

        constructor(routeShortName: String? = null) {
            this.routeShortName = routeShortName
        }

        private enum class CodingKeys(override val rawValue: String, unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeShortName("routeShortName")
        }

        constructor(from: Decoder) {
            val container: KeyedDecodingContainer<MartaRouterV6.GetBusCancellationsInputType.CodingKeys> = from.container(keyedBy = CodingKeys::class)
            // A missing or null key leaves routeShortName null instead of failing the decode.
            val routeShortName = container.decodeIfPresent(String::class, forKey = CodingKeys.routeShortName)
            this.routeShortName = routeShortName
        }

        override fun encode(to: Encoder) {
            val container: KeyedEncodingContainer<MartaRouterV6.GetBusCancellationsInputType.CodingKeys> = to.container(keyedBy = CodingKeys::class)
            // A null routeShortName leaves the key out, so decoding that output gives null back.
            container.encodeIfPresent(routeShortName, forKey = CodingKeys.routeShortName)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetBusCancellationsInputType) {
                return false
            }
            return routeShortName == other.routeShortName
        }

        override fun hashCode(): Int {
            // Hashes the same field that equals compares, so equal inputs hash alike.
            return Hasher.combine(1, routeShortName)
        }

        /**
         * Gives an independent value whose later mutations do not reach this instance.
         */
        override fun scopy(): MutableStruct {
            return GetBusCancellationsInputType(routeShortName)
        }

        companion object: DecodableCompanion<GetBusCancellationsInputType> {
            override fun init(from: Decoder): GetBusCancellationsInputType {
                return GetBusCancellationsInputType(from = from)
            }

            /**
             * Maps a raw key name to its case; any other name gives null.
             */
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "routeShortName" -> CodingKeys.routeShortName
                    else -> null
                }
            }
        }
    }

    class GetBusCancellationsOutputType: Codable, Sendable, MutableStruct {
        internal var cancellations: skip.lib.Array<MartaRouterV6.Cancellations>
            // Hands out a value copy; changes made to that copy are written back through the setter.
            get() = field.sref({ this.cancellations = it })
            set(newValue) {
                // Copy the incoming array before the mutation bracket so the stored value never
                // shares storage with the caller's array.
                val copied = newValue.sref()
                willmutate()
                field = copied
                didmutate()
            }
        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null

        constructor(cancellations: skip.lib.Array<MartaRouterV6.Cancellations>) {
            this.cancellations = cancellations
        }

        private enum class CodingKeys(override val rawValue: String, unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            cancellations("cancellations")
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // The cancellations key is required; an empty JSON array yields an empty list.
            val arrayContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.cancellations)
            val elementArray: skip.lib.Array<MartaRouterV6.Cancellations>
            val elementList: MutableList<MartaRouterV6.Cancellations> = mutableListOf()
            // Elements are decoded in order, and any element that fails to decode fails the whole
            // output.
            while (!arrayContainer.isAtEnd) {
                elementList.add(arrayContainer.decode(MartaRouterV6.Cancellations::class))
            }
            elementArray = skip.lib.Array(elementList, true)
            // Assigning through the setter copies elementArray once more.
            cancellations = elementArray
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(cancellations, forKey = CodingKeys.cancellations)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetBusCancellationsOutputType) {
                return false
            }
            return cancellations == other.cancellations
        }

        override fun hashCode(): Int {
            return Hasher.combine(1, cancellations)
        }

        override fun scopy(): MutableStruct {
            // The constructor passes through the setter, so the copy gets its own array.
            return GetBusCancellationsOutputType(cancellations)
        }

        companion object: DecodableCompanion<GetBusCancellationsOutputType> {
            override fun init(from: Decoder): GetBusCancellationsOutputType {
                return GetBusCancellationsOutputType(from = from)
            }

            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "cancellations" -> CodingKeys.cancellations
                    else -> null
                }
            }
        }
    }
}
