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

internal class MartaRouterV6: TRPCClientData, Sendable {
    /**
     * Top-level result with a single required "waitTimes" object. Decoding throws if that key is
     * missing or malformed; there is no default.
     */
    internal class GetATLTSAWaitTimesOutputType : Codable, Sendable, MutableStruct {
        override var smutatingcount: Int = 0
        override var supdate: (((Any) -> Unit))? = null
        internal constructor(waitTimes: GetATLTSAWaitTimesOutputType.WaitTimes) {
            this.waitTimes = waitTimes
        }

        /**
         * The closure handed to sref assigns back through this setter, so any write-back it
         * triggers also reaches didmutate.
         */
        internal var waitTimes: GetATLTSAWaitTimesOutputType.WaitTimes
            get() = field.sref({ this.waitTimes = it })
            set(newValue) {
                field = newValue.sref()
                didmutate()
            }
        @Suppress("NAME_SHADOWING")
        @Throws(Exception::class)
        internal constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            waitTimes = container.decode(WaitTimes::class, forKey = CodingKeys.waitTimes)
        }

        @Throws(Exception::class)
        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(waitTimes, forKey = CodingKeys.waitTimes)
        }

        /**
         * Builds a new instance from the current waitTimes. smutatingcount and supdate start again
         * at their defaults.
         */
        override fun scopy(): MutableStruct {
            return GetATLTSAWaitTimesOutputType(waitTimes)
        }

        @Suppress("NAME_SHADOWING")
        internal class WaitTimes : Codable, Sendable, MutableStruct {
            override var smutatingcount: Int = 0
            override var supdate: (((Any) -> Unit))? = null
            internal constructor(domestic: Array<Domestic>, international: Array<International>) {
                this.domestic = domestic
                this.international = international
            }

            internal var domestic: Array<Domestic>
                get() = field.sref({ this.domestic = it })
                set(newValue) {
                    willmutate()
                    field = newValue.sref()
                    didmutate()
                }
            internal var international: Array<International>
                get() = field.sref({ this.international = it })
                set(newValue) {
                    willmutate()
                    field = newValue.sref()
                    didmutate()
                }
            @Throws(Exception::class)
            internal constructor(from: Decoder) {
                val container = from.container(keyedBy = CodingKeys::class)
                // Elements are read one at a time until the nested array is exhausted, keeping
                // their order. An empty array gives an empty list, and one bad element throws and
                // fails the whole WaitTimes decode.
                var domestic = Array<Domestic>()
                var domesticContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.domestic)
                while (!domesticContainer.isAtEnd) {
                    domestic.append(domesticContainer.decode(Domestic::class))
                }
                this.domestic = domestic
                // international is read only after domestic has decoded, so an error in domestic
                // is raised before international is looked at.
                var international = Array<International>()
                var internationalContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.international)
                while (!internationalContainer.isAtEnd) {
                    international.append(internationalContainer.decode(International::class))
                }
                this.international = international
            }

            @Throws(Exception::class)
            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                // Arrays are written whole; the element-by-element decode above reads this same
                // JSON array shape back.
                container.encode(domestic, forKey = CodingKeys.domestic)
                container.encode(international, forKey = CodingKeys.international)
            }

            override fun equals(other: Any?): Boolean {
                if (other !is WaitTimes) return false
                return this.domestic == other.domestic && this.international == other.international
            }

            /**
             * Hashes the same two fields that equals compares, seeded with 1. Keep the two in step
             * when adding a field, or equal values could hash differently.
             */
            override fun hashCode(): Int {
                return Hasher.combine(Hasher.combine(1, domestic), international)
            }

            override fun scopy(): MutableStruct {
                return WaitTimes(domestic, international)
            }

            internal companion object: DecodableCompanion<WaitTimes> {
                override fun init(from: Decoder): WaitTimes {
                    return WaitTimes(from)
                }

                // Maps a raw key string to its coding key, or null if unknown.
                private fun CodingKeys(rawValue: String): CodingKeys? {
                    return when (rawValue) {
                        "domestic" -> CodingKeys.domestic
                        "international" -> CodingKeys.international
                        else -> null
                    }
                }
            }

            /**
             * Raw values are the JSON keys. The second parameter is typed Nothing?, so only null
             * can ever be passed and it carries no data.
             */
            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                domestic("domestic"),
                international("international");
            }

            @Suppress("NAME_SHADOWING")
            internal class Domestic : Codable, Sendable, MutableStruct {
                override var smutatingcount: Int = 0
                override var supdate: (((Any) -> Unit))? = null
                internal constructor(name: String, subtitle: String, minutes: Int) {
                    this.name = name
                    this.subtitle = subtitle
                    this.minutes = minutes
                }

                internal var name: String
                    set(newValue) {
                        willmutate()
                        field = newValue
                        didmutate()
                    }
                internal var subtitle: String
                    set(newValue) {
                        willmutate()
                        field = newValue
                        didmutate()
                    }
                /**
                 * Any Int is accepted with no range check, so zero or negative minutes pass
                 * through decode and this setter unchanged.
                 */
                internal var minutes: Int
                    set(newValue) {
                        willmutate()
                        field = newValue
                        didmutate()
                    }
                @Throws(Exception::class)
                internal constructor(from: Decoder) {
                    // All three keys are required because decode is used, not decodeIfPresent. A
                    // missing key or a JSON null fails this element and, through the loop in
                    // WaitTimes, the whole response.
                    val container = from.container(keyedBy = CodingKeys::class)
                    name = container.decode(String::class, forKey = CodingKeys.name_)
                    subtitle = container.decode(String::class, forKey = CodingKeys.subtitle)
                    minutes = container.decode(Int::class, forKey = CodingKeys.minutes)
                }

                @Throws(Exception::class)
                override fun encode(to: Encoder) {
                    val container = to.container(keyedBy = CodingKeys::class)
                    container.encode(name, forKey = CodingKeys.name_)
                    container.encode(subtitle, forKey = CodingKeys.subtitle)
                    container.encode(minutes, forKey = CodingKeys.minutes)
                }

                override fun equals(other: Any?): Boolean {
                    if (other !is Domestic) return false
                    return this.name == other.name && this.subtitle == other.subtitle && this.minutes == other.minutes
                }

                override fun hashCode(): Int {
                    return Hasher.combine(Hasher.combine(Hasher.combine(1, name), subtitle), minutes)
                }

                /**
                 * Builds a new Domestic from the current field values. smutatingcount starts again
                 * at 0 and supdate at null; neither is carried over.
                 */
                override fun scopy(): MutableStruct {
                    return Domestic(name, subtitle, minutes)
                }

                internal companion object: DecodableCompanion<Domestic> {
                    override fun init(from: Decoder): Domestic {
                        return Domestic(from)
                    }

                    // Maps a raw key string to its coding key, or null if unknown.
                    private fun CodingKeys(rawValue: String): CodingKeys? {
                        return when (rawValue) {
                            "name" -> CodingKeys.name_
                            "subtitle" -> CodingKeys.subtitle
                            "minutes" -> CodingKeys.minutes
                            else -> null
                        }
                    }
                }

                private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                    /**
                     * The Kotlin name carries a trailing underscore but the wire key stays "name".
                     * Code refers to name_, while the JSON uses name.
                     */
                    name_("name"),
                    subtitle("subtitle"),
                    minutes("minutes");
                }
            }

            @Suppress("NAME_SHADOWING")
            internal class International : Codable, Sendable, MutableStruct {
                override var smutatingcount: Int = 0
                override var supdate: (((Any) -> Unit))? = null
                internal constructor(name: String, subtitle: String, minutes: Int) {
                    this.name = name
                    this.subtitle = subtitle
                    this.minutes = minutes
                }

                internal var name: String
                    set(newValue) {
                        willmutate()
                        field = newValue
                        didmutate()
                    }
                internal var subtitle: String
                    set(newValue) {
                        willmutate()
                        field = newValue
                        didmutate()
                    }
                internal var minutes: Int
                    set(newValue) {
                        willmutate()
                        field = newValue
                        didmutate()
                    }
                @Throws(Exception::class)
                internal constructor(from: Decoder) {
                    val container = from.container(keyedBy = CodingKeys::class)
                    name = container.decode(String::class, forKey = CodingKeys.name_)
                    subtitle = container.decode(String::class, forKey = CodingKeys.subtitle)
                    minutes = container.decode(Int::class, forKey = CodingKeys.minutes)
                }

                @Throws(Exception::class)
                override fun encode(to: Encoder) {
                    val container = to.container(keyedBy = CodingKeys::class)
                    container.encode(name, forKey = CodingKeys.name_)
                    container.encode(subtitle, forKey = CodingKeys.subtitle)
                    container.encode(minutes, forKey = CodingKeys.minutes)
                }

                override fun equals(other: Any?): Boolean {
                    if (other !is International) return false
                    return this.name == other.name && this.subtitle == other.subtitle && this.minutes == other.minutes
                }

                override fun hashCode(): Int {
                    return Hasher.combine(Hasher.combine(Hasher.combine(1, name), subtitle), minutes)
                }

                override fun scopy(): MutableStruct {
                    return International(name, subtitle, minutes)
                }

                internal companion object: DecodableCompanion<International> {
                    override fun init(from: Decoder): International {
                        return International(from)
                    }

                    // Maps a raw key string to its coding key, or null if unknown.
                    private fun CodingKeys(rawValue: String): CodingKeys? {
                        return when (rawValue) {
                            "name" -> CodingKeys.name_
                            "subtitle" -> CodingKeys.subtitle
                            "minutes" -> CodingKeys.minutes
                            else -> null
                        }
                    }
                }

                private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                    name_("name"),
                    subtitle("subtitle"),
                    minutes("minutes");
                }
            }
        }

        internal companion object: DecodableCompanion<GetATLTSAWaitTimesOutputType> {
            override fun init(from: Decoder): GetATLTSAWaitTimesOutputType {
                return GetATLTSAWaitTimesOutputType(from)
            }

            // Maps a raw key string to its coding key, or null if unknown.
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "waitTimes" -> CodingKeys.waitTimes
                    else -> null
                }
            }
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            waitTimes("waitTimes");
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetATLTSAWaitTimesOutputType) return false
            return this.waitTimes == other.waitTimes
        }

        /**
         * Hashes the one field that equals compares, so equal outputs produce equal hashes.
         */
        override fun hashCode(): Int {
            var hasher = Hasher()
            hasher.combine(waitTimes)
            return hasher.finalize()
        }
    }

    private enum class TPSAWCodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        json("json"),
        meta("meta");
    }
}
