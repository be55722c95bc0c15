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
        /**
         * The getter hands back the array through sref with a closure that assigns into
         * this.cancellations, so changes made through the returned value are written back via the
         * setter instead of being lost.
         */
        internal var cancellations: Array<Cancellations>
            get() = field.sref({ this.cancellations = it })
            set(newValue) {
                // The incoming array goes through sref() before it is stored, the same wrapper the
                // getter uses, so both directions of access share one value-semantics path.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                // willmutate() and didmutate() bracket the field write, and smutatingcount and
                // supdate are the hooks they work with. Keep this order when adding fields or
                // changing the assignment.
                willmutate()
                field = newValue
                didmutate()
            }

        constructor(cancellations: Array<Cancellations>) {
            this.cancellations = cancellations
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            cancellations("cancellations");
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // Decode the nested array one element at a time
            val cancellationsContainer = container.nestedUnkeyedContainer(CodingKeys.cancellations)
            val list = ArrayList<Cancellations>()
            // Elements are read until the container reports its end, so the decoded order matches
            // the input order. A failure in any one element aborts the whole decode.
            while (!cancellationsContainer.isAtEnd) {
                list.add(cancellationsContainer.decode(Cancellations::class))
            }
            cancellations = Array(list, true)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(cancellations, forKey = CodingKeys.cancellations)
        }

        class Cancellations: Codable, Sendable, MutableStruct {
            internal var routeShortName: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            internal var headways: Array<Headways>
                get() = field.sref({ this.headways = it })
                set(newValue) {
                    @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                    willmutate()
                    field = newValue
                    didmutate()
                }

            constructor(routeShortName: String, headways: Array<Headways>) {
                this.routeShortName = routeShortName
                this.headways = headways
            }

            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                routeShortName("routeShortName"),
                headways("headways");
            }

            constructor(from: Decoder) {
                val container = from.container(keyedBy = CodingKeys::class)
                // Keys are looked up by name, so the order of keys in the input object does not
                // matter.
                routeShortName = container.decode_3(String::class, forKey = CodingKeys.routeShortName)
                // Decode the nested array one element at a time
                val headwaysContainer = container.nestedUnkeyedContainer(CodingKeys.headways)
                val list = ArrayList<Headways>()
                while (!headwaysContainer.isAtEnd) {
                    list.add(headwaysContainer.decode(Headways::class))
                }
                headways = Array(list, true)
            }

            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                container.encode(routeShortName, forKey = CodingKeys.routeShortName)
                container.encode(headways, forKey = CodingKeys.headways)
            }

            class Headways: Codable, Sendable, MutableStruct {
                internal var dir: String
                    set(newValue) {
                        willmutate()
                        field = newValue
                        didmutate()
                    }
                internal var tripTimes: Array<TripTimes>
                    get() = field.sref({ this.tripTimes = it })
                    set(newValue) {
                        @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                        willmutate()
                        field = newValue
                        didmutate()
                    }

                constructor(dir: String, tripTimes: Array<TripTimes>) {
                    this.dir = dir
                    this.tripTimes = tripTimes
                }

                private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                    dir("dir"),
                    tripTimes("tripTimes");
                }

                constructor(from: Decoder) {
                    val container = from.container(keyedBy = CodingKeys::class)
                    dir = container.decode_3(String::class, forKey = CodingKeys.dir)
                    // Decode the nested array one element at a time
                    val tripTimesContainer = container.nestedUnkeyedContainer(CodingKeys.tripTimes)
                    val list = ArrayList<TripTimes>()
                    while (!tripTimesContainer.isAtEnd) {
                        list.add(tripTimesContainer.decode(TripTimes::class))
                    }
                    tripTimes = Array(list, true)
                }

                override fun encode(to: Encoder) {
                    val container = to.container(keyedBy = CodingKeys::class)
                    container.encode(dir, forKey = CodingKeys.dir)
                    container.encode(tripTimes, forKey = CodingKeys.tripTimes)
                }

                class TripTimes: Codable, Sendable, MutableStruct {
                    internal var time: String
                        get() = field
                        set(newValue) {
                            willmutate()
                            field = newValue
                            didmutate()
                        }
                    /**
                     * This is the only optional field in the nested types. It defaults to null in
                     * the constructor.
                     */
                    internal var tripId: Double?
                        get() = field
                        set(newValue) {
                            willmutate()
                            field = newValue
                            didmutate()
                        }

                    constructor(time: String, tripId: Double? = null) {
                        this.time = time
                        this.tripId = tripId
                    }

                    private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                        time("time"),
                        tripId("tripId");
                    }

                    constructor(from: Decoder) {
                        val container = from.container(keyedBy = CodingKeys::class)
                        time = container.decode_3(String::class, forKey = CodingKeys.time)
                        // A missing tripId key decodes to null instead of failing the decode.
                        tripId = container.decodeIfPresent_4(Double::class, forKey = CodingKeys.tripId)
                    }

                    override fun encode(to: Encoder) {
                        val container = to.container(keyedBy = CodingKeys::class)
                        container.encode(time, forKey = CodingKeys.time)
                        // A null tripId omits the key entirely rather than writing an explicit
                        // null. Decoding that output still yields null, so the round trip is
                        // stable.
                        container.encodeIfPresent(tripId, forKey = CodingKeys.tripId)
                    }

                    override fun equals(other: Any?): Boolean {
                        if (other !is TripTimes) return false
                        // Two trips with the same time and both tripId values null compare equal.
                        return time == other.time && tripId == other.tripId
                    }

                    override fun hashCode(): Int {
                        // The hash starts at 1 and combines the same fields that equals compares,
                        // in declaration order. Any field added to equals must also be combined
                        // here to keep equal values hashing alike.
                        var result = 1
                        result = Hasher.combine(result, time)
                        result = Hasher.combine(result, tripId)
                        return result
                    }

                    /**
                     * The copy is built through the constructor, so its assignments pass through
                     * the property setters, including sref on array fields.
                     */
                    override fun scopy(): MutableStruct = TripTimes(time, tripId)

                    override var smutatingcount = 0
                    override var supdate: ((Any) -> Unit)? = null

                    companion object: DecodableCompanion<TripTimes> {
                        override fun init(from: Decoder): TripTimes = TripTimes(from = from)

                        /**
                         * This maps a raw key string to its CodingKeys entry. Any name not listed
                         * here yields null.
                         */
                        private fun CodingKeys(rawValue: String): CodingKeys? {
                            return when (rawValue) {
                                "time" -> CodingKeys.time
                                "tripId" -> CodingKeys.tripId
                                else -> null
                            }
                        }
                    }
                }

                override fun equals(other: Any?): Boolean {
                    if (other !is Headways) return false
                    // Array equality depends on element order, so the same trips listed in a
                    // different order compare unequal.
                    return dir == other.dir && tripTimes == other.tripTimes
                }

                override fun hashCode(): Int {
                    var result = 1
                    result = Hasher.combine(result, dir)
                    result = Hasher.combine(result, tripTimes)
                    return result
                }

                override fun scopy(): MutableStruct = Headways(dir, tripTimes)

                override var smutatingcount = 0
                override var supdate: ((Any) -> Unit)? = null

                companion object: DecodableCompanion<Headways> {
                    override fun init(from: Decoder): Headways = Headways(from = from)

                    private fun CodingKeys(rawValue: String): CodingKeys? {
                        return when (rawValue) {
                            "dir" -> CodingKeys.dir
                            "tripTimes" -> CodingKeys.tripTimes
                            else -> null
                        }
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Cancellations) return false
                // Two entries with the same routeShortName but different headways are not equal.
                // Nothing here merges or deduplicates routes.
                return routeShortName == other.routeShortName && headways == other.headways
            }

            override fun hashCode(): Int {
                var result = 1
                result = Hasher.combine(result, routeShortName)
                result = Hasher.combine(result, headways)
                return result
            }

            override fun scopy(): MutableStruct = Cancellations(routeShortName, headways)

            override var smutatingcount = 0
            override var supdate: ((Any) -> Unit)? = null

            companion object: DecodableCompanion<Cancellations> {
                override fun init(from: Decoder): Cancellations = Cancellations(from = from)

                private fun CodingKeys(rawValue: String): CodingKeys? {
                    return when (rawValue) {
                        "routeShortName" -> CodingKeys.routeShortName
                        "headways" -> CodingKeys.headways
                        else -> null
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetBusCancellationsOutputType) return false
            // Equality checks the whole nested tree: every cancellation, headway and trip time, in
            // order.
            return cancellations == other.cancellations
        }

        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, cancellations)
            return result
        }

        /**
         * The copy receives the current cancellations array, and the constructor sends it through
         * the setter's sref before storing it.
         */
        override fun scopy(): MutableStruct = GetBusCancellationsOutputType(cancellations)

        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null

        companion object: DecodableCompanion<GetBusCancellationsOutputType> {
            override fun init(from: Decoder): GetBusCancellationsOutputType = GetBusCancellationsOutputType(from = from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "cancellations" -> CodingKeys.cancellations
                    else -> null
                }
            }
        }
    }
}
