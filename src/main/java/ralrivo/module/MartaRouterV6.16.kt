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

class MartaRouterV6(
   private val client: TRPCClient,
): TRPCClientData, Sendable {
    
    class GetRoutesInputType: Codable, MutableStruct {
        // Value semantics: reads hand out a copy-on-write reference that writes back into this struct.
        internal var routeType: Array<Double>? = null
            get() = field.sref({ this.routeType = it })
            set(newValue) {
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                // The mutation brackets surround the assignment so any registered supdate sees the
                // change as one write.
                willmutate()
                field = newValue
                didmutate()
            }
        
        @Suppress("CONFLICTING_OVERLOADS")
        constructor(routeType: Array<Double>? = null) {
            this.routeType = routeType
        }
        
        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0
        override fun scopy(): MutableStruct = GetRoutesInputType(routeType)
        
        /**
         * Hashing uses only routeType, matching equals, so equal inputs always hash alike. A null
         * list and an empty list still differ.
         */
        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, routeType)
            return result
        }
        
        override fun equals(other: Any?): Boolean {
            if (other !is GetRoutesInputType) return false
            return this.routeType == other.routeType
        }
        
        private enum class CodingKeys: CodingKey, RawRepresentable<String> {
            routeType;
            
            override val rawValue: String
                get() {
                    return when (this) {
                        routeType -> "routeType"
                    }
                }
        }
        
        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // A null routeType omits the key from the output entirely rather than writing null.
            container.encodeIfPresent(routeType, forKey = CodingKeys.routeType)
        }
        
        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // A missing key decodes to null, so an absent key and an explicit null are
            // indistinguishable.
            this.routeType = container.decodeIfPresent(Array::class, elementType = Double::class, forKey = CodingKeys.routeType)
        }
        
        companion object: DecodableCompanion<GetRoutesInputType> {
            override fun init(from: Decoder): GetRoutesInputType = GetRoutesInputType(from = from)
            
            /**
             * Any unrecognized key name maps to null.
             */
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "routeType" -> CodingKeys.routeType
                    else -> null
                }
            }
        }
    }
}
