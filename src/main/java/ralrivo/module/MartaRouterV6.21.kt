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
    class GetSystemAlertsOutputType: MutableStruct, Codable {
        internal var alerts: Array<Alerts>
            get() = field.sref({ this.alerts = it })
            set(newValue) {
                // The setter stores the result of sref() rather than the caller's array. Every
                // assignment, including the one in the constructors, goes through this path.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                // Each setter brackets its store with willmutate() and didmutate(), so no field
                // should be assigned by bypassing its setter.
                willmutate()
                field = newValue
                didmutate()
            }

        constructor(alerts: Array<Alerts>) {
            this.alerts = alerts
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            var tmpalerts = Array<Alerts>()
            val alertsContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.alerts)
            // Reads elements until the list is exhausted. An empty JSON array gives an empty
            // alerts list.
            while (!alertsContainer.isAtEnd) {
                tmpalerts.append(alertsContainer.decode(Alerts::class))
            }
            this.alerts = tmpalerts
        }

        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(alerts, forKey = CodingKeys.alerts)
        }

        class Alerts: MutableStruct, Codable {
            internal var desc: String? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            internal var start: String? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            internal var expire: String? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            constructor(desc: String? = null, start: String? = null, expire: String? = null) {
                this.desc = desc
                this.start = start
                this.expire = expire
            }

            constructor(from: Decoder) {
                val container = from.container(keyedBy = CodingKeys::class)
                // All three fields are optional. An absent key leaves the field null instead of
                // failing the decode.
                this.desc = container.decodeIfPresent(String::class, forKey = CodingKeys.desc)
                this.start = container.decodeIfPresent(String::class, forKey = CodingKeys.start)
                this.expire = container.decodeIfPresent(String::class, forKey = CodingKeys.expire)
            }

            override var supdate: ((Any) -> Unit)? = null
            override var smutatingcount = 0

            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                // Null fields are left out of the output instead of being written as null, so a
                // decode followed by an encode keeps absent keys absent.
                container.encodeIfPresent(desc, forKey = CodingKeys.desc)
                container.encodeIfPresent(start, forKey = CodingKeys.start)
                container.encodeIfPresent(expire, forKey = CodingKeys.expire)
            }

            /**
             * Hashes exactly the fields compared in equals. Change both together, or equal alerts
             * could land in different hash buckets.
             */
            override fun hashCode(): Int {
                var result = 1
                result = Hasher.combine(result, desc)
                result = Hasher.combine(result, start)
                result = Hasher.combine(result, expire)
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Alerts) return false
                return desc == other.desc && start == other.start && expire == other.expire
            }

            /**
             * Builds a fresh Alerts with the same field values, so later setter calls on the copy
             * leave this instance unchanged.
             */
            override fun scopy(): MutableStruct {
                return Alerts(desc, start, expire)
            }

            /**
             * Raw values are the JSON key names. Renaming a case without keeping its raw value
             * changes the wire format.
             */
            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                desc("desc"),
                start("start"),
                expire("expire");
            }

            companion object: DecodableCompanion<Alerts> {
                override fun init(from: Decoder): Alerts {
                    return Alerts(from = from)
                }

                // Maps a raw key string to its coding key, or null when unknown
                private fun CodingKeys(rawValue: String): CodingKeys? {
                    return when (rawValue) {
                        "desc" -> CodingKeys.desc
                        "start" -> CodingKeys.start
                        "expire" -> CodingKeys.expire
                        else -> null
                    }
                }
            }
        }

        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, alerts)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetSystemAlertsOutputType) return false
            return alerts == other.alerts
        }

        override fun scopy(): MutableStruct {
            // Passing alerts through the constructor sends it through the setter, which applies
            // sref() to it.
            return GetSystemAlertsOutputType(alerts)
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            alerts("alerts");
        }

        companion object: DecodableCompanion<GetSystemAlertsOutputType> {
            override fun init(from: Decoder): GetSystemAlertsOutputType {
                return GetSystemAlertsOutputType(from = from)
            }

            // Maps a raw key string to its coding key, or null when unknown
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "alerts" -> CodingKeys.alerts
                    else -> null
                }
            }
        }
    }

    class GetTrainLocationsInputType: MutableStruct, Codable {
        internal var routeId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        constructor(routeId: Double) {
            this.routeId = routeId
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // routeId is required. Unlike the alert fields, a missing key makes decoding fail.
            this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
        }

        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(routeId, forKey = CodingKeys.routeId)
        }

        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, routeId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetTrainLocationsInputType) return false
            // This uses Kotlin Double equality, so 0.0 and -0.0 compare equal.
            return routeId == other.routeId
        }

        override fun scopy(): MutableStruct {
            return GetTrainLocationsInputType(routeId)
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeId("routeId");
        }

        companion object: DecodableCompanion<GetTrainLocationsInputType> {
            override fun init(from: Decoder): GetTrainLocationsInputType {
                return GetTrainLocationsInputType(from = from)
            }

            // Maps a raw key string to its coding key, or null when unknown
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "routeId" -> CodingKeys.routeId
                    else -> null
                }
            }
        }
    }
}
