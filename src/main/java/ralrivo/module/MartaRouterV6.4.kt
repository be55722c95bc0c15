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

class MartaRouterV6 : TRPCClientData, Sendable {
    class GetAllTrainArrivalUpdatesOutputType : Codable, MutableStruct {
        /**
         * The getter hands back the array with a write-back callback, so changes made through the
         * returned value are stored into this property again.
         */
        internal var updates: Array<MartaRouterV6.Updates>
            get() = field.sref({ this.updates = it })
            set(newValue) {
                val newValueRef = newValue.sref()
                // Mutation hooks wrap the store, and sref runs before them, so observers see a
                // single change to the final value.
                willmutate()
                field = newValueRef
                didmutate()
            }

        constructor(updates: Array<MartaRouterV6.Updates>) {
            this.updates = updates
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            var updatesContainer1 = container.nestedUnkeyedContainer(forKey = CodingKeys.updates)
            // Collect all elements first so the property is assigned only once
            val updatesList = ArrayList<MartaRouterV6.Updates>()
            // An empty JSON array leaves updates empty; a failing element stops the whole decode.
            while (!updatesContainer1.isAtEnd) {
                updatesList.add(updatesContainer1.decode(MartaRouterV6.Updates::class))
            }
            updates = Array(updatesList, true)
        }

        override fun encode(to: Encoder): Unit = to.container(keyedBy = CodingKeys::class).run {
            encode(updates, forKey = CodingKeys.updates)
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : CodingKey, RawRepresentable<String> {
            updates("updates");
        }

        override fun equals(other: Any?): Boolean {
            other as? MartaRouterV6.GetAllTrainArrivalUpdatesOutputType ?: return false
            return this.updates == other.updates
        }

        override fun hashCode(): Int {
            // Hashes only updates, matching equals, so equal values hash alike.
            return Hasher.combine(1, updates)
        }

        override var smutatingcount: Int = 0
        override var supdate: ((Any) -> Unit)? = null
        /**
         * The copy is built through the constructor, so updates goes through the setter.
         */
        override fun scopy(): MutableStruct = MartaRouterV6.GetAllTrainArrivalUpdatesOutputType(updates = updates)

        companion object: DecodableCompanion<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType> {
            override fun init(from: Decoder): MartaRouterV6.GetAllTrainArrivalUpdatesOutputType = MartaRouterV6.GetAllTrainArrivalUpdatesOutputType(from = from)

            // Unknown raw keys map to null.
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "updates" -> CodingKeys.updates
                    else -> null
                }
            }
        }
    }

}
