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

class MartaRouterV6 : TRPCClientData, Sendable {

    class GetRoutesOutputType: Codable, skip.lib.MutableStruct {

        internal var routes: skip.lib.Array<Routes>
            get() = field.sref({ this.routes = it })
            set(newValue) {
                // Copies the incoming array so later changes by the caller cannot reach this
                // struct's stored value.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                // willmutate and didmutate bracket the store so supdate observers see each change
                // as one mutation.
                willmutate()
                field = newValue
                didmutate()
            }

        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null

        constructor(routes: skip.lib.Array<Routes>) {
            this.routes = routes
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // Decodes each array element as a Routes. A failure in any one element fails the whole
            // decode.
            this.routes = container.decode(Array::class, elementType = Routes::class, forKey = CodingKeys.routes)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(routes, forKey = CodingKeys.routes)
        }

        /**
         * Two outputs are equal only when their routes arrays are equal element by element, in
         * order.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is GetRoutesOutputType) return false
            return this.routes == other.routes
        }

        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, routes)
            return result
        }

        /**
         * Returns a fresh struct built through the constructor, so its routes array is copied
         * rather than aliased.
         */
        override fun scopy(): skip.lib.MutableStruct {
            return GetRoutesOutputType(routes)
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): skip.lib.CodingKey, skip.lib.RawRepresentable<String> {
            routes("routes");
        }

        companion object: skip.lib.DecodableCompanion<GetRoutesOutputType> {
            override fun init(from: Decoder): GetRoutesOutputType = GetRoutesOutputType(from = from)

            /**
             * Only "routes" is recognised. Any other raw key yields null.
             */
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "routes" -> CodingKeys.routes
                    else -> null
                }
            }
        }

        /**
         * One route record. Every property setter notifies mutation so that copies held elsewhere
         * stay independent.
         */
        class Routes: Identifiable<Double>, Codable, skip.lib.MutableStruct {

            /**
             * Both id and type are Double to accept any JSON number. Integral values like 3
             * compare equal to 3.0.
             */
            override var id: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            internal var shortName: String
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            internal var longName: String
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            internal var description: String? = null
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            internal var url: String
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            internal var color: String
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            internal var textColor: String
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            internal var type: Double
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            internal var directionNames: skip.lib.Array<String>
                get() = field.sref({ this.directionNames = it })
                set(newValue) {
                    @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                    willmutate()
                    field = newValue
                    didmutate()
                }

            override var smutatingcount = 0
            override var supdate: ((Any) -> Unit)? = null

            /**
             * description defaults to null, matching its optional wire key.
             */
            constructor(id: Double, shortName: String, longName: String, description: String? = null, url: String, color: String, textColor: String, type: Double, directionNames: skip.lib.Array<String>) {
                this.id = id
                this.shortName = shortName
                this.longName = longName
                this.description = description
                this.url = url
                this.color = color
                this.textColor = textColor
                this.type = type
                this.directionNames = directionNames
            }

            /**
             * Fields are decoded in declaration order. The first missing required key stops the
             * decode.
             */
            constructor(from: Decoder) {
                var container = from.container(keyedBy = CodingKeys::class)
                this.id = container.decode(Double::class, forKey = CodingKeys.id)
                this.shortName = container.decode(String::class, forKey = CodingKeys.shortName)
                this.longName = container.decode(String::class, forKey = CodingKeys.longName)
                // An absent or null "description" decodes as null and does not fail the decode.
                // Every other key is required.
                this.description = container.decodeIfPresent(String::class, forKey = CodingKeys.description_)
                this.url = container.decode(String::class, forKey = CodingKeys.url)
                this.color = container.decode(String::class, forKey = CodingKeys.color)
                this.textColor = container.decode(String::class, forKey = CodingKeys.textColor)
                this.type = container.decode(Double::class, forKey = CodingKeys.type)
                this.directionNames = container.decode(Array::class, elementType = String::class, forKey = CodingKeys.directionNames)
            }

            override fun encode(to: Encoder) {
                var container = to.container(keyedBy = CodingKeys::class)
                container.encode(id, forKey = CodingKeys.id)
                container.encode(shortName, forKey = CodingKeys.shortName)
                container.encode(longName, forKey = CodingKeys.longName)
                // A null description omits the key entirely rather than writing an explicit null.
                container.encodeIfPresent(description, forKey = CodingKeys.description_)
                container.encode(url, forKey = CodingKeys.url)
                container.encode(color, forKey = CodingKeys.color)
                container.encode(textColor, forKey = CodingKeys.textColor)
                container.encode(type, forKey = CodingKeys.type)
                container.encode(directionNames, forKey = CodingKeys.directionNames)
            }

            /**
             * Compares every stored field, matching hashCode. A field added to Routes must also be
             * added here, to hashCode, scopy, both codecs, CodingKeys and the rawValue lookup.
             */
            override fun equals(other: Any?): Boolean {
                if (other !is Routes) return false
                return this.id == other.id && this.shortName == other.shortName && this.longName == other.longName && this.description == other.description && this.url == other.url && this.color == other.color && this.textColor == other.textColor && this.type == other.type && this.directionNames == other.directionNames
            }

            /**
             * Folds the fields in the same order as equals, starting from 1. Equal values
             * therefore always hash alike.
             */
            override fun hashCode(): Int {
                var result = 1
                result = Hasher.combine(result, id)
                result = Hasher.combine(result, shortName)
                result = Hasher.combine(result, longName)
                result = Hasher.combine(result, description)
                result = Hasher.combine(result, url)
                result = Hasher.combine(result, color)
                result = Hasher.combine(result, textColor)
                result = Hasher.combine(result, type)
                result = Hasher.combine(result, directionNames)
                return result
            }

            /**
             * Passing the fields through the constructor runs the setters, so the directionNames
             * array is copied rather than shared with the original.
             */
            override fun scopy(): skip.lib.MutableStruct {
                return Routes(id, shortName, longName, description, url, color, textColor, type, directionNames)
            }

            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): skip.lib.CodingKey, skip.lib.RawRepresentable<String> {
                id("id"),
                shortName("shortName"),
                longName("longName"),
                /**
                 * The Kotlin name carries a trailing underscore, but the wire key stays
                 * "description" in both decode and encode.
                 */
                description_("description"),
                url("url"),
                color("color"),
                textColor("textColor"),
                type("type"),
                directionNames("directionNames");
            }

            companion object: skip.lib.DecodableCompanion<Routes> {
                override fun init(from: Decoder): Routes = Routes(from = from)

                /**
                 * Maps a wire key to its enum case. An unrecognised key yields null rather than an
                 * error.
                 */
                private fun CodingKeys(rawValue: String): CodingKeys? {
                    return when (rawValue) {
                        "id" -> CodingKeys.id
                        "shortName" -> CodingKeys.shortName
                        "longName" -> CodingKeys.longName
                        "description" -> CodingKeys.description_
                        "url" -> CodingKeys.url
                        "color" -> CodingKeys.color
                        "textColor" -> CodingKeys.textColor
                        "type" -> CodingKeys.type
                        "directionNames" -> CodingKeys.directionNames
                        else -> null
                    }
                }
            }

        }
    }
}
