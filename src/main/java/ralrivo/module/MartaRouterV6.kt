/*
 * Holds a client for remote queries whose procedure names start with marta_v6, along with the
 * Codable request and reply types those queries use. Each query method appends its procedure name
 * to url and passes that URL, an input value and the stored middlewares to
 * TRPCClient.shared.sendQuery inside Async.run, suspending until the decoded reply returns. The
 * nested types behave as value structs through MutableStruct: setters wrap each write in
 * willmutate and didmutate, and array or struct getters return sref results that write back
 * through the setter. Every type reads and writes the same CodingKeys raw values, so a change to
 * the JSON shape touches CodingKeys, decoder, encoder, equals, hashCode and scopy together.
 */
package ralrivo.module

import skip.foundation.URL
import skip.lib.Array
import skip.lib.Async
import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.Hasher
import skip.lib.Identifiable
import skip.lib.KeyedDecodingContainer
import skip.lib.KeyedEncodingContainer
import skip.lib.MutableStruct
import skip.lib.RawRepresentable
import skip.lib.Sendable
import skip.lib.UnkeyedDecodingContainer
import skip.lib.arrayOf
import skip.lib.sref

// Runs the v6 route queries (train, bus and alert data) against the client's URL and middlewares.
class MartaRouterV6(baseUrl: URL, middlewares: Array<TRPCMiddleware> = arrayOf()): TRPCClientData, Sendable {
    /**
     * Held privately and exposed only through the url override, so every query method builds its
     * request URL from this one base value.
     */
    private val baseUrl: URL
    /**
     * Forwarded unchanged to every sendQuery call; with the default empty array the requests go
     * out with no middlewares.
     */
    private val baseMiddlewares: Array<TRPCMiddleware>

    /**
     * Both constructor arguments pass through sref before they are stored, the same step the
     * struct setters below apply to incoming values.
     */
    init {
        this.baseUrl = baseUrl.sref()
        this.baseMiddlewares = middlewares.sref()
    }

    /**
     * Satisfies TRPCClientData by returning the constructor's middlewares; every query method
     * reads this property when it calls sendQuery.
     */
    override val middlewares: Array<TRPCMiddleware>
        get() = baseMiddlewares

    /**
     * Satisfies TRPCClientData; each query adds its procedure name, such as marta_v6.getStops, as
     * the last path component of this URL.
     */
    override val url: URL
        get() = baseUrl

    /**
     * Takes no arguments, so it sends TRPCClient.EmptyObject as the input and asks sendQuery to
     * decode the reply as GetAllTrainArrivalUpdatesOutputType, whose decoder requires a top-level
     * updates array.
     */
    internal suspend fun getAllTrainArrivalUpdates(): GetAllTrainArrivalUpdatesOutputType {
        return Async.run { TRPCClient.shared.sendQuery(this.url.appendingPathComponent("marta_v6.getAllTrainArrivalUpdates"), input = TRPCClient.EmptyObject(), middlewares = this.middlewares, outputType = GetAllTrainArrivalUpdatesOutputType::class) }
    }

    /**
     * Sends an empty input object; the reply must contain a stops array whose elements each carry
     * id, name, lat and lon, or decoding of GetAllTrainStopsOutputType throws.
     */
    internal suspend fun getAllTrainStops(): GetAllTrainStopsOutputType {
        return Async.run { TRPCClient.shared.sendQuery(this.url.appendingPathComponent("marta_v6.getAllTrainStops"), input = TRPCClient.EmptyObject(), middlewares = this.middlewares, outputType = GetAllTrainStopsOutputType::class) }
    }

    /**
     * Sends an empty input; the reply is decoded into GetAndroidBetaVersionOutputType, which
     * requires a nested version object holding build, version and url.
     */
    internal suspend fun getAndroidBetaVersion(): GetAndroidBetaVersionOutputType {
        return Async.run { TRPCClient.shared.sendQuery(this.url.appendingPathComponent("marta_v6.getAndroidBetaVersion"), input = TRPCClient.EmptyObject(), middlewares = this.middlewares, outputType = GetAndroidBetaVersionOutputType::class) }
    }

    /**
     * The input is encoded with routeId and direction always present and stopId only when it is
     * non-null, because the input type writes stopId with encodeIfPresent.
     */
    internal suspend fun getBusArrivalUpdates(input: GetBusArrivalUpdatesInputType): GetBusArrivalUpdatesOutputType {
        return Async.run { TRPCClient.shared.sendQuery(this.url.appendingPathComponent("marta_v6.getBusArrivalUpdates"), input = input, middlewares = this.middlewares, outputType = GetBusArrivalUpdatesOutputType::class) }
    }

    /**
     * routeShortName is optional in the input; when it is null the encoded request is an object
     * with no keys at all, since encodeIfPresent skips it.
     */
    internal suspend fun getBusCancellations(input: GetBusCancellationsInputType): GetBusCancellationsOutputType {
        return Async.run { TRPCClient.shared.sendQuery(this.url.appendingPathComponent("marta_v6.getBusCancellations"), input = input, middlewares = this.middlewares, outputType = GetBusCancellationsOutputType::class) }
    }

    /**
     * Sends only routeId; the reply is a vehicles array in which every element nests a loc object
     * with its own required lat, lon and tstamp.
     */
    internal suspend fun getBusLocations(input: GetBusLocationsInputType): GetBusLocationsOutputType {
        return Async.run { TRPCClient.shared.sendQuery(this.url.appendingPathComponent("marta_v6.getBusLocations"), input = input, middlewares = this.middlewares, outputType = GetBusLocationsOutputType::class) }
    }

    /**
     * Works like getBusArrivalUpdates but its input also requires serviceId; the reply uses the
     * same nine-field update layout under its own output type.
     */
    internal suspend fun getBusTimetableArrivalUpdates(input: GetBusTimetableArrivalUpdatesInputType): GetBusTimetableArrivalUpdatesOutputType {
        return Async.run { TRPCClient.shared.sendQuery(this.url.appendingPathComponent("marta_v6.getBusTimetableArrivalUpdates"), input = input, middlewares = this.middlewares, outputType = GetBusTimetableArrivalUpdatesOutputType::class) }
    }

    /**
     * Empty input; the reply nests a waitTimes object holding domestic and international lists of
     * name, subtitle and minutes entries.
     */
    internal suspend fun getATLTSAWaitTimes(): GetATLTSAWaitTimesOutputType {
        return Async.run { TRPCClient.shared.sendQuery(this.url.appendingPathComponent("marta_v6.getATLTSAWaitTimes"), input = TRPCClient.EmptyObject(), middlewares = this.middlewares, outputType = GetATLTSAWaitTimesOutputType::class) }
    }

    /**
     * Empty input; in the decoded alerts typeId, type and the text fields of each data entry may
     * be null, but every data entry must carry expired.
     */
    internal suspend fun getGeneralAlerts(): GetGeneralAlertsOutputType {
        return Async.run { TRPCClient.shared.sendQuery(this.url.appendingPathComponent("marta_v6.getGeneralAlerts"), input = TRPCClient.EmptyObject(), middlewares = this.middlewares, outputType = GetGeneralAlertsOutputType::class) }
    }

    /**
     * routeId, direction and serviceId are all required in the input; the reply is a list of
     * shapes, each holding its own ordered list of points.
     */
    internal suspend fun getRouteShapes(input: GetRouteShapesInputType): GetRouteShapesOutputType {
        return Async.run { TRPCClient.shared.sendQuery(this.url.appendingPathComponent("marta_v6.getRouteShapes"), input = input, middlewares = this.middlewares, outputType = GetRouteShapesOutputType::class) }
    }

    /**
     * From here on the calls pass their arguments by name and give no outputType, so the reply
     * type is inferred from this function's declared return type; a null routeType is left out of
     * the request body.
     */
    internal suspend fun getRoutes(input: GetRoutesInputType): GetRoutesOutputType {
        return Async.run { TRPCClient.shared.sendQuery(url = url.appendingPathComponent("marta_v6.getRoutes"), middlewares = middlewares, input = input) }
    }

    /**
     * All four input fields are required Doubles; the reply carries a directionName and a
     * stopTimes list in which each entry embeds a full stop object.
     */
    internal suspend fun getStopTimesForStop(input: GetStopTimesForStopInputType): GetStopTimesForStopOutputType {
        return Async.run { TRPCClient.shared.sendQuery(url = url.appendingPathComponent("marta_v6.getStopTimesForStop"), middlewares = middlewares, input = input) }
    }

    /**
     * Input is routeId, direction and serviceId; the reply pairs one directionName string with the
     * stops for that route and direction.
     */
    internal suspend fun getStops(input: GetStopsInputType): GetStopsOutputType {
        return Async.run { TRPCClient.shared.sendQuery(url = url.appendingPathComponent("marta_v6.getStops"), middlewares = middlewares, input = input) }
    }

    /**
     * The reply is an alerts list in which desc, start and expire may each be missing, so an empty
     * alert object still decodes.
     */
    internal suspend fun getSystemAlerts(): GetSystemAlertsOutputType {
        // This query takes no input, but an empty object is still sent as its input.
        return Async.run { TRPCClient.shared.sendQuery(url = url.appendingPathComponent("marta_v6.getSystemAlerts"), middlewares = middlewares, input = TRPCClient.EmptyObject()) }
    }

    /**
     * Sends routeId only; each train in the reply must have direction, directionId, lat, lon,
     * trainId and routeName, while heading may be absent.
     */
    internal suspend fun getTrainLocations(input: GetTrainLocationsInputType): GetTrainLocationsOutputType {
        return Async.run { TRPCClient.shared.sendQuery(url = url.appendingPathComponent("marta_v6.getTrainLocations"), middlewares = middlewares, input = input) }
    }

    /**
     * The input names the line by routeName as a string plus a numeric direction, unlike the bus
     * queries, which identify routes by a numeric routeId.
     */
    internal suspend fun getTrainUpdates(input: GetTrainUpdatesInputType): GetTrainUpdatesOutputType {
        return Async.run { TRPCClient.shared.sendQuery(url = url.appendingPathComponent("marta_v6.getTrainUpdates"), middlewares = middlewares, input = input) }
    }

    /**
     * Reply type of getATLTSAWaitTimes; its whole JSON form is one object under the single key
     * waitTimes, decoded into the nested WaitTimes type.
     */
    class GetATLTSAWaitTimesOutputType : Codable, Sendable, MutableStruct {
        /**
         * Counter used by the MutableStruct hooks; scopy builds a fresh instance, so a copy always
         * starts this at zero.
         */
        override var smutatingcount: Int = 0
        /**
         * Write-back callback that an sref call can attach; it is null on any instance made by a
         * constructor or by scopy.
         */
        override var supdate: (((Any) -> Unit))? = null
        /**
         * Memberwise constructor used by scopy; the assignment runs the waitTimes setter, so the
         * value is passed through sref before being stored.
         */
        internal constructor(waitTimes: GetATLTSAWaitTimesOutputType.WaitTimes) {
            this.waitTimes = waitTimes
        }

        /**
         * The getter hands out waitTimes through sref with a closure that assigns back to this
         * property, so edits made to the returned WaitTimes reach this object through the setter.
         */
        internal var waitTimes: GetATLTSAWaitTimesOutputType.WaitTimes
            get() = field.sref({ this.waitTimes = it })
            set(newValue) {
                // Incoming value passes through sref before it is stored, the same step the
                // struct-typed fields of the other types take.
                field = newValue.sref()
                didmutate()
            }
        @Suppress("NAME_SHADOWING")
        @Throws(Exception::class)
        internal constructor(from: Decoder) {
            // Opens the keyed object; a missing waitTimes key, or a nested object lacking either
            // the domestic or the international array, makes decoding throw.
            val container = from.container(keyedBy = CodingKeys::class)
            waitTimes = container.decode(WaitTimes::class, forKey = CodingKeys.waitTimes)
        }

        @Throws(Exception::class)
        override fun encode(to: Encoder) {
            // Writes the single waitTimes key; WaitTimes.encode then produces the nested domestic
            // and international arrays inside it.
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(waitTimes, forKey = CodingKeys.waitTimes)
        }

        /**
         * The copy receives the current waitTimes through the constructor, whose setter runs sref
         * on it; the counter and callback are not carried over.
         */
        override fun scopy(): MutableStruct {
            return GetATLTSAWaitTimesOutputType(waitTimes)
        }

        @Suppress("NAME_SHADOWING")
        class WaitTimes : Codable, Sendable, MutableStruct {
            override var smutatingcount: Int = 0
            override var supdate: (((Any) -> Unit))? = null
            /**
             * Both assignments go through setters, so willmutate and didmutate run even while the
             * instance is still being constructed.
             */
            internal constructor(domestic: Array<Domestic>, international: Array<International>) {
                this.domestic = domestic
                this.international = international
            }

            /**
             * The getter returns the array through sref with a write-back closure, so appending to
             * the returned array reassigns domestic through this setter.
             */
            internal var domestic: Array<Domestic>
                get() = field.sref({ this.domestic = it })
                set(newValue) {
                    // willmutate runs before the field changes and didmutate after it, letting the
                    // MutableStruct machinery act on both sides of the write.
                    willmutate()
                    field = newValue.sref()
                    didmutate()
                }
            /**
             * Follows the same write-back pattern as domestic; the two lists are stored, encoded
             * and compared independently of each other.
             */
            internal var international: Array<International>
                get() = field.sref({ this.international = it })
                set(newValue) {
                    willmutate()
                    field = newValue.sref()
                    didmutate()
                }
            @Throws(Exception::class)
            internal constructor(from: Decoder) {
                // Decodes each list by walking a nested unkeyed container; an empty JSON array
                // gives an empty list, while a missing key throws.
                val container = from.container(keyedBy = CodingKeys::class)
                // Builds the list in a local array first, so the property setter runs once with
                // the finished list rather than once per element.
                var domestic = Array<Domestic>()
                var domesticContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.domestic)
                // Each decode call consumes one element, so for a three-entry array the loop body
                // runs three times before isAtEnd becomes true.
                while (!domesticContainer.isAtEnd) {
                    domestic.append(domesticContainer.decode(Domestic::class))
                }
                this.domestic = domestic
                var international = Array<International>()
                // international is read the same way after domestic; because the outer container
                // is keyed, the order of the two keys in the JSON does not matter.
                var internationalContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.international)
                while (!internationalContainer.isAtEnd) {
                    international.append(internationalContainer.decode(International::class))
                }
                this.international = international
            }

            @Throws(Exception::class)
            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                // Encodes both arrays whole; each element is written by Domestic.encode or
                // International.encode.
                container.encode(domestic, forKey = CodingKeys.domestic)
                container.encode(international, forKey = CodingKeys.international)
            }

            override fun equals(other: Any?): Boolean {
                // Equal only to another WaitTimes whose two arrays are equal element by element
                // and in the same order.
                if (other !is WaitTimes) return false
                return this.domestic == other.domestic && this.international == other.international
            }

            override fun hashCode(): Int {
                // Folds domestic, then international, into a seed of 1; because equals compares
                // these same two fields, equal instances produce equal hashes.
                return Hasher.combine(Hasher.combine(1, domestic), international)
            }

            override fun scopy(): MutableStruct {
                // The copy passes the current arrays to the memberwise constructor, whose setters
                // run sref on each of them.
                return WaitTimes(domestic, international)
            }

            internal companion object: DecodableCompanion<WaitTimes> {
                /**
                 * Decoding entry used when a WaitTimes is decoded by class; it simply forwards to
                 * the decoding constructor.
                 */
                override fun init(from: Decoder): WaitTimes {
                    return WaitTimes(from)
                }

                // Maps a raw key string to its coding key, or null if unknown.
                private fun CodingKeys(rawValue: String): CodingKeys? {
                    // Looks a key up by its raw string; any string other than domestic or
                    // international yields null.
                    return when (rawValue) {
                        "domestic" -> CodingKeys.domestic
                        "international" -> CodingKeys.international
                        else -> null
                    }
                }
            }

            /**
             * The raw values are the JSON keys; a constant can be renamed without effect on the
             * wire only while its raw string stays the same.
             */
            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                domestic("domestic"),
                international("international");
            }

            @Suppress("NAME_SHADOWING")
            class Domestic : Codable, Sendable, MutableStruct {
                override var smutatingcount: Int = 0
                override var supdate: (((Any) -> Unit))? = null
                /**
                 * All three fields are String or Int, so no sref step is involved; each assignment
                 * still runs its setter hooks.
                 */
                internal constructor(name: String, subtitle: String, minutes: Int) {
                    this.name = name
                    this.subtitle = subtitle
                    this.minutes = minutes
                }

                /**
                 * The getter is the default field read; only writes go through willmutate and
                 * didmutate.
                 */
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
                 * Held as Int; the decoder below reads it as Int, so a quoted value in the JSON
                 * makes decoding throw.
                 */
                internal var minutes: Int
                    set(newValue) {
                        willmutate()
                        field = newValue
                        didmutate()
                    }
                @Throws(Exception::class)
                internal constructor(from: Decoder) {
                    val container = from.container(keyedBy = CodingKeys::class)
                    // The Kotlin constant is name_ but its raw value is name, so the JSON key read
                    // here is name.
                    name = container.decode(String::class, forKey = CodingKeys.name_)
                    subtitle = container.decode(String::class, forKey = CodingKeys.subtitle)
                    minutes = container.decode(Int::class, forKey = CodingKeys.minutes)
                }

                @Throws(Exception::class)
                override fun encode(to: Encoder) {
                    val container = to.container(keyedBy = CodingKeys::class)
                    // Writes the same three keys the decoder reads, so encoding and then decoding
                    // a Domestic yields an equal Domestic.
                    container.encode(name, forKey = CodingKeys.name_)
                    container.encode(subtitle, forKey = CodingKeys.subtitle)
                    container.encode(minutes, forKey = CodingKeys.minutes)
                }

                override fun equals(other: Any?): Boolean {
                    if (other !is Domestic) return false
                    // All three fields must match; two entries with the same name but minutes of 5
                    // and 6 are different.
                    return this.name == other.name && this.subtitle == other.subtitle && this.minutes == other.minutes
                }

                override fun hashCode(): Int {
                    // The nested combine calls fold name, subtitle and minutes in that order onto
                    // a seed of 1, the same fields equals compares.
                    return Hasher.combine(Hasher.combine(Hasher.combine(1, name), subtitle), minutes)
                }

                override fun scopy(): MutableStruct {
                    // The fields are a String, a String and an Int, so the copy is simply a fresh
                    // constructor call with the current values.
                    return Domestic(name, subtitle, minutes)
                }

                internal companion object: DecodableCompanion<Domestic> {
                    /**
                     * Forwards to the decoding constructor; used whenever a Domestic element is
                     * decoded by class.
                     */
                    override fun init(from: Decoder): Domestic {
                        return Domestic(from)
                    }

                    // Maps a raw key string to its coding key, or null if unknown.
                    private fun CodingKeys(rawValue: String): CodingKeys? {
                        // Maps the string name to the constant name_; any unknown string,
                        // including name_ itself, returns null.
                        return when (rawValue) {
                            "name" -> CodingKeys.name_
                            "subtitle" -> CodingKeys.subtitle
                            "minutes" -> CodingKeys.minutes
                            else -> null
                        }
                    }
                }

                /**
                 * Raw values name, subtitle and minutes are the wire keys; only name_ differs from
                 * the key it encodes.
                 */
                private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                    name_("name"),
                    subtitle("subtitle"),
                    minutes("minutes");
                }
            }

            @Suppress("NAME_SHADOWING")
            class International : Codable, Sendable, MutableStruct {
                override var smutatingcount: Int = 0
                override var supdate: (((Any) -> Unit))? = null
                /**
                 * Each assignment passes through a setter that brackets the write with the
                 * MutableStruct hooks.
                 */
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
                 * Decoded as Int, so the JSON value for minutes must be a number, not a string.
                 */
                internal var minutes: Int
                    set(newValue) {
                        willmutate()
                        field = newValue
                        didmutate()
                    }
                @Throws(Exception::class)
                internal constructor(from: Decoder) {
                    val container = from.container(keyedBy = CodingKeys::class)
                    // Reads the JSON key name through the constant name_, exactly as Domestic
                    // does.
                    name = container.decode(String::class, forKey = CodingKeys.name_)
                    subtitle = container.decode(String::class, forKey = CodingKeys.subtitle)
                    minutes = container.decode(Int::class, forKey = CodingKeys.minutes)
                }

                @Throws(Exception::class)
                override fun encode(to: Encoder) {
                    val container = to.container(keyedBy = CodingKeys::class)
                    // Encodes the three fields under the same keys the decoder reads.
                    container.encode(name, forKey = CodingKeys.name_)
                    container.encode(subtitle, forKey = CodingKeys.subtitle)
                    container.encode(minutes, forKey = CodingKeys.minutes)
                }

                override fun equals(other: Any?): Boolean {
                    if (other !is International) return false
                    // The other object must itself be an International; all three fields are then
                    // compared.
                    return this.name == other.name && this.subtitle == other.subtitle && this.minutes == other.minutes
                }

                override fun hashCode(): Int {
                    // Folds name, subtitle and minutes from a seed of 1 in the same order equals
                    // checks them.
                    return Hasher.combine(Hasher.combine(Hasher.combine(1, name), subtitle), minutes)
                }

                override fun scopy(): MutableStruct {
                    // The copy is built from the current values; its supdate starts null and its
                    // counter at zero.
                    return International(name, subtitle, minutes)
                }

                internal companion object: DecodableCompanion<International> {
                    override fun init(from: Decoder): International {
                        return International(from)
                    }

                    // Maps a raw key string to its coding key, or null if unknown.
                    private fun CodingKeys(rawValue: String): CodingKeys? {
                        // Reverse of the enum's raw values; any other string returns null.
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

        /**
         * Decoding entry for the top-level wait-times reply; forwards to the decoding constructor.
         */
        internal companion object: DecodableCompanion<GetATLTSAWaitTimesOutputType> {
            override fun init(from: Decoder): GetATLTSAWaitTimesOutputType {
                return GetATLTSAWaitTimesOutputType(from)
            }

            // Maps a raw key string to its coding key, or null if unknown.
            private fun CodingKeys(rawValue: String): CodingKeys? {
                // waitTimes is the only recognized key; every other string maps to null.
                return when (rawValue) {
                    "waitTimes" -> CodingKeys.waitTimes
                    else -> null
                }
            }
        }

        /**
         * Single key: the reply object must have waitTimes at its top level for decoding to
         * succeed.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            waitTimes("waitTimes");
        }

        override fun equals(other: Any?): Boolean {
            // Equal when the nested WaitTimes values are equal, which in turn compares both of
            // their lists.
            if (other !is GetATLTSAWaitTimesOutputType) return false
            return this.waitTimes == other.waitTimes
        }

        override fun hashCode(): Int {
            // Uses a Hasher instance rather than the static combine chain the other types use,
            // folding only waitTimes before finalize returns the result.
            var hasher = Hasher()
            hasher.combine(waitTimes)
            return hasher.finalize()
        }
    }

    private enum class TPSAWCodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        json("json"),
        meta("meta");
    }

    /**
     * Reply type of getAllTrainArrivalUpdates: a single updates array holding one record per train
     * arrival.
     */
    class GetAllTrainArrivalUpdatesOutputType : Codable, MutableStruct {
        /**
         * Reads return updates through sref with a write-back closure, so edits made to the
         * returned array reassign this property.
         */
        internal var updates: Array<Updates>
            get() = field.sref({ this.updates = it })
            set(newValue) {
                // The sref result is taken before willmutate, so the hooks bracket only the field
                // write itself.
                val newValueRef = newValue.sref()
                willmutate()
                field = newValueRef
                didmutate()
            }

        /**
         * Runs the setter, so even the first assignment triggers willmutate and didmutate.
         */
        constructor(updates: Array<Updates>) {
            this.updates = updates
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // A missing updates key makes this call throw; an empty array yields an empty updates
            // list.
            var updatesContainer1 = container.nestedUnkeyedContainer(forKey = CodingKeys.updates)
            // Collect all elements first so the property is assigned only once
            val updatesList = ArrayList<Updates>()
            while (!updatesContainer1.isAtEnd) {
                updatesList.add(updatesContainer1.decode(Updates::class))
            }
            // The positional true is the nocopy flag, passed by name in the other reply types; the
            // local list is referenced nowhere after this line.
            updates = Array(updatesList, true)
        }

        /**
         * encode runs with the keyed container as receiver, so the call inside resolves to the
         * container's encode rather than to this method.
         */
        override fun encode(to: Encoder): Unit = to.container(keyedBy = CodingKeys::class).run {
            encode(updates, forKey = CodingKeys.updates)
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : CodingKey, RawRepresentable<String> {
            updates("updates");
        }

        override fun equals(other: Any?): Boolean {
            // as? yields null for an object of any other type, and the elvis then returns false
            // before fields are compared.
            other as? MartaRouterV6.GetAllTrainArrivalUpdatesOutputType ?: return false
            return this.updates == other.updates
        }

        override fun hashCode(): Int {
            // The hash is the seed 1 combined with the updates array alone, matching equals, which
            // compares only updates.
            return Hasher.combine(1, updates)
        }

        /**
         * Declared after the methods, but property initializers run before a secondary
         * constructor's body, so this is already zero when the constructor calls the setter.
         */
        override var smutatingcount: Int = 0
        override var supdate: ((Any) -> Unit)? = null
        /**
         * Copies by passing the current updates to the memberwise constructor, whose setter runs
         * sref on it.
         */
        override fun scopy(): MutableStruct = MartaRouterV6.GetAllTrainArrivalUpdatesOutputType(updates = updates)

        /**
         * One train arrival record; it implements TrainArrivalUpdateProtocol, so it can be handled
         * through the same interface as GetTrainUpdatesOutputType.Updates, which has the same
         * seventeen fields.
         */
        class Updates: Codable, TrainArrivalUpdateProtocol, MutableStruct {
            // Overrides a TrainArrivalUpdateProtocol member; like every field here it is required
            // on decode and its setter runs the mutation hooks.
            override var destination: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var direction: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var eventTime: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            // Held as a String rather than a Boolean; the decoder reads it with String::class, so
            // a JSON true or false in this key fails to decode.
            override var isRealtime: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var line: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            // Kept as text exactly as received; no time parsing is done in this class.
            override var nextArrival: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var station: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var trainId: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            // A String, while waitingMinutes right below is a Double; the JSON must match each
            // type separately or decoding throws.
            override var waitingSeconds: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            // The only numeric field in this record; a whole number such as 3 in the JSON is held
            // as 3.0.
            override var waitingMinutes: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var waitingTime: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            // Like isRealtime, held as text exactly as received rather than converted to a
            // Boolean.
            override var isEndOfService: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            // Another text flag; it is compared as a string by equals and hashed as a string.
            override var isFirstStop: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var hasStartedTrip: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            // Kept as a String; nothing in this class interprets its contents.
            override var trackLocation: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var trackCircuit: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var tripId: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            // Declared after the fields; its initializer runs before the constructor body, so the
            // setters called there see the hook state initialized.
            override var smutatingcount = 0
            override var supdate: ((Any) -> Unit)? = null

            // Seventeen fields assigned in declaration order through their setters; scopy passes
            // them positionally in this same order, so reordering parameters requires reordering
            // the scopy call too.
            constructor(destination: String, direction: String, eventTime: String, isRealtime: String, line: String, nextArrival: String, station: String, trainId: String, waitingSeconds: String, waitingMinutes: Double, waitingTime: String, isEndOfService: String, isFirstStop: String, hasStartedTrip: String, trackLocation: String, trackCircuit: String, tripId: String) {
                this.destination = destination
                this.direction = direction
                this.eventTime = eventTime
                this.isRealtime = isRealtime
                this.line = line
                this.nextArrival = nextArrival
                this.station = station
                this.trainId = trainId
                this.waitingSeconds = waitingSeconds
                this.waitingMinutes = waitingMinutes
                this.waitingTime = waitingTime
                this.isEndOfService = isEndOfService
                this.isFirstStop = isFirstStop
                this.hasStartedTrip = hasStartedTrip
                this.trackLocation = trackLocation
                this.trackCircuit = trackCircuit
                this.tripId = tripId
            }

            constructor(from: Decoder) {
                // All seventeen keys are required; the first missing or mistyped one throws, and
                // the keys after it are not read.
                val container = from.container(keyedBy = CodingKeys::class)
                this.destination = container.decode(String::class, forKey = CodingKeys.destination)
                this.direction = container.decode(String::class, forKey = CodingKeys.direction)
                this.eventTime = container.decode(String::class, forKey = CodingKeys.eventTime)
                this.isRealtime = container.decode(String::class, forKey = CodingKeys.isRealtime)
                this.line = container.decode(String::class, forKey = CodingKeys.line)
                this.nextArrival = container.decode(String::class, forKey = CodingKeys.nextArrival)
                this.station = container.decode(String::class, forKey = CodingKeys.station)
                this.trainId = container.decode(String::class, forKey = CodingKeys.trainId)
                this.waitingSeconds = container.decode(String::class, forKey = CodingKeys.waitingSeconds)
                // The single Double decode in this record; the key must hold a JSON number.
                this.waitingMinutes = container.decode(Double::class, forKey = CodingKeys.waitingMinutes)
                this.waitingTime = container.decode(String::class, forKey = CodingKeys.waitingTime)
                this.isEndOfService = container.decode(String::class, forKey = CodingKeys.isEndOfService)
                this.isFirstStop = container.decode(String::class, forKey = CodingKeys.isFirstStop)
                this.hasStartedTrip = container.decode(String::class, forKey = CodingKeys.hasStartedTrip)
                this.trackLocation = container.decode(String::class, forKey = CodingKeys.trackLocation)
                this.trackCircuit = container.decode(String::class, forKey = CodingKeys.trackCircuit)
                this.tripId = container.decode(String::class, forKey = CodingKeys.tripId)
            }

            override fun encode(to: Encoder) {
                // Writes the same seventeen keys the decoder reads, so a record survives an encode
                // and decode round trip unchanged.
                val container = to.container(keyedBy = CodingKeys::class)
                container.encode(destination, forKey = CodingKeys.destination)
                container.encode(direction, forKey = CodingKeys.direction)
                container.encode(eventTime, forKey = CodingKeys.eventTime)
                container.encode(isRealtime, forKey = CodingKeys.isRealtime)
                container.encode(line, forKey = CodingKeys.line)
                container.encode(nextArrival, forKey = CodingKeys.nextArrival)
                container.encode(station, forKey = CodingKeys.station)
                container.encode(trainId, forKey = CodingKeys.trainId)
                container.encode(waitingSeconds, forKey = CodingKeys.waitingSeconds)
                container.encode(waitingMinutes, forKey = CodingKeys.waitingMinutes)
                container.encode(waitingTime, forKey = CodingKeys.waitingTime)
                container.encode(isEndOfService, forKey = CodingKeys.isEndOfService)
                container.encode(isFirstStop, forKey = CodingKeys.isFirstStop)
                container.encode(hasStartedTrip, forKey = CodingKeys.hasStartedTrip)
                container.encode(trackLocation, forKey = CodingKeys.trackLocation)
                container.encode(trackCircuit, forKey = CodingKeys.trackCircuit)
                container.encode(tripId, forKey = CodingKeys.tripId)
            }

            // Positional copy whose argument order matches the constructor's parameter order field
            // for field.
            override fun scopy(): MutableStruct = Updates(destination, direction, eventTime, isRealtime, line, nextArrival, station, trainId, waitingSeconds, waitingMinutes, waitingTime, isEndOfService, isFirstStop, hasStartedTrip, trackLocation, trackCircuit, tripId)

            override fun equals(other: Any?): Boolean {
                if (other !is Updates) return false
                // Compares all seventeen fields; any single difference, such as waitingMinutes 3.0
                // against 3.5, makes two records unequal.
                return destination == other.destination && direction == other.direction && eventTime == other.eventTime && isRealtime == other.isRealtime && line == other.line && nextArrival == other.nextArrival && station == other.station && trainId == other.trainId && waitingSeconds == other.waitingSeconds && waitingMinutes == other.waitingMinutes && waitingTime == other.waitingTime && isEndOfService == other.isEndOfService && isFirstStop == other.isFirstStop && hasStartedTrip == other.hasStartedTrip && trackLocation == other.trackLocation && trackCircuit == other.trackCircuit && tripId == other.tripId
            }

            override fun hashCode(): Int {
                // Starts from 1 and folds each field in declaration order; equals compares the
                // same fields, so equal records hash alike.
                var result = 1
                result = Hasher.combine(result, destination)
                result = Hasher.combine(result, direction)
                result = Hasher.combine(result, eventTime)
                result = Hasher.combine(result, isRealtime)
                result = Hasher.combine(result, line)
                result = Hasher.combine(result, nextArrival)
                result = Hasher.combine(result, station)
                result = Hasher.combine(result, trainId)
                result = Hasher.combine(result, waitingSeconds)
                result = Hasher.combine(result, waitingMinutes)
                result = Hasher.combine(result, waitingTime)
                result = Hasher.combine(result, isEndOfService)
                result = Hasher.combine(result, isFirstStop)
                result = Hasher.combine(result, hasStartedTrip)
                result = Hasher.combine(result, trackLocation)
                result = Hasher.combine(result, trackCircuit)
                result = Hasher.combine(result, tripId)
                return result
            }

            @Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "PROTECTED_MEMBER_FROM_SUBCLASS", "REDUNDANT_ELSE_IN_WHEN", "PrivatePropertyName", "SpellCheckingInspection")
            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                destination("destination"),
                direction("direction"),
                eventTime("eventTime"),
                isRealtime("isRealtime"),
                line("line"),
                nextArrival("nextArrival"),
                station("station"),
                trainId("trainId"),
                waitingSeconds("waitingSeconds"),
                waitingMinutes("waitingMinutes"),
                waitingTime("waitingTime"),
                isEndOfService("isEndOfService"),
                isFirstStop("isFirstStop"),
                hasStartedTrip("hasStartedTrip"),
                trackLocation("trackLocation"),
                trackCircuit("trackCircuit"),
                tripId("tripId");
            }

            @Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "PROTECTED_MEMBER_FROM_SUBCLASS", "REDUNDANT_ELSE_IN_WHEN")
            companion object: DecodableCompanion<Updates> {
                /**
                 * Decoding entry used for each element of the updates array; forwards by name to
                 * the decoding constructor.
                 */
                override fun init(from: Decoder): Updates {
                    return Updates(from = from)
                }

                // Maps a raw key name to its coding key, or null if unknown.
                private fun CodingKeys(rawValue: String): CodingKeys? {
                    // Inverse lookup over the seventeen raw values; any other string yields null.
                    return when (rawValue) {
                        "destination" -> CodingKeys.destination
                        "direction" -> CodingKeys.direction
                        "eventTime" -> CodingKeys.eventTime
                        "isRealtime" -> CodingKeys.isRealtime
                        "line" -> CodingKeys.line
                        "nextArrival" -> CodingKeys.nextArrival
                        "station" -> CodingKeys.station
                        "trainId" -> CodingKeys.trainId
                        "waitingSeconds" -> CodingKeys.waitingSeconds
                        "waitingMinutes" -> CodingKeys.waitingMinutes
                        "waitingTime" -> CodingKeys.waitingTime
                        "isEndOfService" -> CodingKeys.isEndOfService
                        "isFirstStop" -> CodingKeys.isFirstStop
                        "hasStartedTrip" -> CodingKeys.hasStartedTrip
                        "trackLocation" -> CodingKeys.trackLocation
                        "trackCircuit" -> CodingKeys.trackCircuit
                        "tripId" -> CodingKeys.tripId
                        else -> null
                    }
                }
            }
        }

        /**
         * Decoding entry for the whole reply; forwards to the decoding constructor by name.
         */
        companion object: DecodableCompanion<MartaRouterV6.GetAllTrainArrivalUpdatesOutputType> {
            override fun init(from: Decoder): MartaRouterV6.GetAllTrainArrivalUpdatesOutputType = MartaRouterV6.GetAllTrainArrivalUpdatesOutputType(from = from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // updates is the only recognized key.
                return when (rawValue) {
                    "updates" -> CodingKeys.updates
                    else -> null
                }
            }
        }
    }


	// Output Types
	class GetAllTrainStopsOutputType: Codable, MutableStruct {
		/**
		 * Single wire key stops; the enum is declared first in the class, but declaration order
		 * has no effect on coding.
		 */
		private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : CodingKey, RawRepresentable<String> {
			stops("stops");
		}

		/**
		 * Memberwise constructor; the assignment runs the stops setter with its sref step and
		 * mutation hooks.
		 */
		constructor(stops: Array<GetAllTrainStopsOutputType.Stops>) {
			this.stops = stops
		}

		constructor(from: Decoder) {
			val container = from.container(keyedBy = CodingKeys::class)
			// Local accumulator, so the stops property is set once with the finished array rather
			// than element by element.
			var stops_decoded = Array<GetAllTrainStopsOutputType.Stops>()
			var stopsContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.stops)
			// Each decode call consumes one element, so the loop ends after the last stop. An
			// empty JSON array yields an empty stops list.
			while (!(stopsContainer.isAtEnd)) {
				var stopsContainer_ = stopsContainer.decode(GetAllTrainStopsOutputType.Stops::class)
				stops_decoded.append(stopsContainer_)
			}
			// Single assignment through the setter after the loop, giving one willmutate and
			// didmutate pair for the whole decode.
			this.stops = stops_decoded
		}

		override fun equals(other: Any?): Boolean {
			// Returns false at once for an object of any other type.
			if (other !is GetAllTrainStopsOutputType) {
				return false
			}
			// Element-wise comparison of the two stops arrays in order.
			return this.stops == other.stops
		}

		override fun hashCode(): Int {
			// Seed 1 combined with stops, the one field equals compares.
			var result = 1
			result = Hasher.combine(result, this.stops)
			return result
		}

		override fun encode(to: Encoder) {
			// Writes the stops array under its single key; each Stops element encodes itself.
			var container = to.container(keyedBy = CodingKeys::class)
			container.encode(this.stops, forKey = CodingKeys.stops)
		}

		override fun scopy(): MutableStruct {
			// The copy passes the current stops array to the constructor, whose setter runs sref
			// on it.
			return GetAllTrainStopsOutputType(stops = this.stops)
		}

		/**
		 * Reads go through sref with a closure that writes back through this setter.
		 */
		internal var stops: Array<GetAllTrainStopsOutputType.Stops>
			get() = field.sref({ this.stops = it })
			set(newValue) {
				willmutate()
				field = newValue.sref()
				didmutate()
			}
		/**
		 * Placed after the methods, but like every property initializer it runs before the
		 * constructor body.
		 */
		override var supdate: ((Any) -> Unit)? = null
		override var smutatingcount = 0

		/**
		 * A stop with a numeric id and coordinates; Identifiable<Double> makes id its identity,
		 * and StopProtocol lets it be used in the same places as GetStopsOutputType.Stops, which
		 * has the same four fields.
		 */
		class Stops: Codable, Identifiable<Double>, StopProtocol, MutableStruct {
			/**
			 * Assigns the four fields through their setters, in a different order from their
			 * declaration.
			 */
			constructor(id: Double, name: String, lat: Double, lon: Double) {
				this.id = id
				this.name = name
				this.lat = lat
				this.lon = lon
			}

			constructor(from: Decoder) {
				val container = from.container(keyedBy = CodingKeys::class)
				// id is decoded as a Double, so an id of 905 in the JSON is held as 905.0; a
				// quoted id fails to decode.
				this.id = container.decode(Double::class, forKey = CodingKeys.id)
				// The constant name_ reads the JSON key name.
				this.name = container.decode(String::class, forKey = CodingKeys.name_)
				this.lat = container.decode(Double::class, forKey = CodingKeys.lat)
				this.lon = container.decode(Double::class, forKey = CodingKeys.lon)
			}

			override fun equals(other: Any?): Boolean {
				if (other !is GetAllTrainStopsOutputType.Stops) {
					return false
				}
				// Identifiable reports only id, but equality here also requires name, lat and lon
				// to match.
				return this.id == other.id &&
					this.name == other.name &&
					this.lat == other.lat &&
					this.lon == other.lon
			}

			override fun hashCode(): Int {
				var result = 1
				// Folds id, name, lat and lon in that order from a seed of 1, the same fields
				// equals compares.
				result = Hasher.combine(result, this.id)
				result = Hasher.combine(result, this.name)
				result = Hasher.combine(result, this.lat)
				result = Hasher.combine(result, this.lon)
				return result
			}

			override fun encode(to: Encoder) {
				var container = to.container(keyedBy = CodingKeys::class)
				// Writes the same four keys the decoder reads, with name written under the key
				// name through name_.
				container.encode(this.id, forKey = CodingKeys.id)
				container.encode(this.name, forKey = CodingKeys.name_)
				container.encode(this.lat, forKey = CodingKeys.lat)
				container.encode(this.lon, forKey = CodingKeys.lon)
			}

			override fun scopy(): MutableStruct {
				// Named copy of the four current values; all are immutable, so nothing mutable is
				// shared.
				return Stops(id = this.id, name = this.name, lat = this.lat, lon = this.lon)
			}

			/**
			 * Changing id through this setter changes what Identifiable reports for this stop.
			 */
			override var id: Double
				get() = field
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			/**
			 * Null on any instance made by a constructor or by scopy.
			 */
			override var supdate: ((Any) -> Unit)? = null
			override var smutatingcount = 0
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
			override var name: String
				get() = field
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}

			/**
			 * name_ carries the raw value name; the other constants use their own names as keys.
			 */
			private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : CodingKey, RawRepresentable<String> {
				id("id"),
				name_("name"),
				lat("lat"),
				lon("lon");
			}

			companion object: DecodableCompanion<Stops> {
				/**
				 * Decoding entry used when the elements of stops are decoded by class.
				 */
				override fun init(from: Decoder): Stops = Stops(from = from)

				private fun CodingKeys(rawValue: String): CodingKeys? {
					// Maps name to name_; any unknown string yields null.
					return when (rawValue) {
						"id" -> CodingKeys.id
						"name" -> CodingKeys.name_
						"lat" -> CodingKeys.lat
						"lon" -> CodingKeys.lon
						else -> null
					}
				}
			}
		}

		companion object: DecodableCompanion<GetAllTrainStopsOutputType> {
			/**
			 * Decoding entry for the all-stops reply.
			 */
			override fun init(from: Decoder): GetAllTrainStopsOutputType = GetAllTrainStopsOutputType(from = from)

			private fun CodingKeys(rawValue: String): CodingKeys? {
				// stops is the only recognized key.
				return when (rawValue) {
					"stops" -> CodingKeys.stops
					else -> null
				}
			}
		}
	}

	/**
	 * Reply type of getAndroidBetaVersion: one Version object wrapped under the key version.
	 */
	class GetAndroidBetaVersionOutputType: Codable, Sendable, MutableStruct {
		/**
		 * The top-level key is version and the nested Version also has a version key, but each
		 * class has its own CodingKeys, so the two do not mix.
		 */
		private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : CodingKey, RawRepresentable<String> {
			version("version");
		}

		/**
		 * Memberwise constructor; the setter runs sref on the nested Version.
		 */
		constructor(version: GetAndroidBetaVersionOutputType.Version) {
			this.version = version
		}

		/**
		 * Requires the version object; a missing key makes the decode throw.
		 */
		constructor(from: Decoder) {
			val container = from.container(keyedBy = CodingKeys::class)
			this.version = container.decode(GetAndroidBetaVersionOutputType.Version::class, forKey = CodingKeys.version)
		}

		override fun equals(other: Any?): Boolean {
			if (other !is GetAndroidBetaVersionOutputType) {
				return false
			}
			// Compares the nested Version objects, which in turn compare all three of their
			// fields.
			return this.version == other.version
		}

		override fun hashCode(): Int {
			var result = 1
			// Seed 1 combined with the nested Version's hash.
			result = Hasher.combine(result, this.version)
			return result
		}

		override fun encode(to: Encoder) {
			var container = to.container(keyedBy = CodingKeys::class)
			// Writes the nested Version under the top-level key version.
			container.encode(this.version, forKey = CodingKeys.version)
		}

		override fun scopy(): MutableStruct {
			// Copy passes the current Version to the constructor, where sref is applied.
			return GetAndroidBetaVersionOutputType(version = this.version)
		}

		/**
		 * Struct-typed field, so the getter returns an sref result with write-back: changing build
		 * on the returned Version reassigns this property.
		 */
		internal var version: GetAndroidBetaVersionOutputType.Version
			get() = field.sref({ this.version = it })
			set(newValue) {
				willmutate()
				field = newValue.sref()
				didmutate()
			}
		override var supdate: ((Any) -> Unit)? = null
		override var smutatingcount = 0

		/**
		 * Three required fields: build as an integer, and version and url as strings.
		 */
		class Version: Codable, Sendable, MutableStruct {
			constructor(build: Int, version: String, url: String) {
				this.build = build
				this.version = version
				this.url = url
			}

			constructor(from: Decoder) {
				val container = from.container(keyedBy = CodingKeys::class)
				// build is decoded as Int; a string in this key makes decoding throw.
				this.build = container.decode(Int::class, forKey = CodingKeys.build)
				this.version = container.decode(String::class, forKey = CodingKeys.version)
				// url stays a String; it is not parsed or checked as a URL here.
				this.url = container.decode(String::class, forKey = CodingKeys.url)
			}

			override fun equals(other: Any?): Boolean {
				if (other !is GetAndroidBetaVersionOutputType.Version) {
					return false
				}
				// All three fields must match for two Version values to be equal.
				return this.build == other.build &&
					this.version == other.version &&
					this.url == other.url
			}

			override fun hashCode(): Int {
				var result = 1
				// Folds build, version and url in the same order equals compares them.
				result = Hasher.combine(result, this.build)
				result = Hasher.combine(result, this.version)
				result = Hasher.combine(result, this.url)
				return result
			}

			override fun encode(to: Encoder) {
				var container = to.container(keyedBy = CodingKeys::class)
				// Writes the same three keys the decoder reads.
				container.encode(this.build, forKey = CodingKeys.build)
				container.encode(this.version, forKey = CodingKeys.version)
				container.encode(this.url, forKey = CodingKeys.url)
			}

			override fun scopy(): MutableStruct {
				// Copy from the three current values; all are immutable, so no sref step is
				// needed.
				return Version(build = this.build, version = this.version, url = this.url)
			}

			/**
			 * The setter hooks fire on every change of build; the getter is a plain field read.
			 */
			internal var build: Int
				get() = field
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			/**
			 * Declared between the fields; still initialized before any constructor body runs.
			 */
			override var supdate: ((Any) -> Unit)? = null
			override var smutatingcount = 0
			internal var url: String
				get() = field
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			internal var version: String
				get() = field
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}

			/**
			 * Raw values match the property names one for one.
			 */
			private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : CodingKey, RawRepresentable<String> {
				build("build"),
				version("version"),
				url("url");
			}

			companion object: DecodableCompanion<Version> {
				/**
				 * Decoding entry used for the nested version object.
				 */
				override fun init(from: Decoder): Version = Version(from = from)

				private fun CodingKeys(rawValue: String): CodingKeys? {
					// Maps the three known strings; anything else yields null.
					return when (rawValue) {
						"build" -> CodingKeys.build
						"version" -> CodingKeys.version
						"url" -> CodingKeys.url
						else -> null
					}
				}
			}
		}

		companion object: DecodableCompanion<GetAndroidBetaVersionOutputType> {
			/**
			 * Decoding entry for the whole beta-version reply.
			 */
			override fun init(from: Decoder): GetAndroidBetaVersionOutputType = GetAndroidBetaVersionOutputType(from = from)

			private fun CodingKeys(rawValue: String): CodingKeys? {
				// version is the only recognized top-level key.
				return when (rawValue) {
					"version" -> CodingKeys.version
					else -> null
				}
			}
		}
	}


    /**
     * Request type for getBusArrivalUpdates: a required routeId and direction and an optional
     * stopId.
     */
    public class GetBusArrivalUpdatesInputType: Codable, MutableStruct {
        /**
         * Held as a Double, so an integer route id such as 12 is stored as 12.0; no range is
         * enforced.
         */
        internal var routeId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        /**
         * Any Double is accepted and sent as given; nothing here checks the value.
         */
        internal var direction: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        /// Optional stop ID to fetch arrival updates for a specific stop.
        internal var stopId: Double?
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * stopId defaults to null, which leaves it out of the encoded request.
         */
        public constructor(routeId: Double, direction: Double, stopId: Double? = null) {
            this.routeId = routeId
            this.direction = direction
            this.stopId = stopId
        }

        /**
         * Uses the fully qualified kotlin.String, which is the same type as String elsewhere in
         * this file.
         */
        private enum class CodingKeys(override val rawValue: kotlin.String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<kotlin.String> {
            routeId("routeId"),
            direction("direction"),
            stopId("stopId");
        }

        public constructor(from: Decoder) {
            // routeId and direction are required; stopId may be absent or null, and then it
            // decodes as null.
            val container: KeyedDecodingContainer<CodingKeys> = from.container(keyedBy = CodingKeys::class)
            this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
            this.direction = container.decode(Double::class, forKey = CodingKeys.direction)
            this.stopId = container.decodeIfPresent(Double::class, forKey = CodingKeys.stopId)
        }

        override fun encode(to: Encoder) {
            val container: KeyedEncodingContainer<CodingKeys> = to.container(keyedBy = CodingKeys::class)
            container.encode(routeId, forKey = CodingKeys.routeId)
            container.encode(direction, forKey = CodingKeys.direction)
            // encodeIfPresent writes stopId only when it is non-null, so the request then has no
            // stopId key at all rather than a null.
            container.encodeIfPresent(stopId, forKey = CodingKeys.stopId)
        }

        /**
         * Hook counter; initialized before the constructor body, like the other property
         * initializers.
         */
        override var smutatingcount: Int = 0

        override fun equals(other: Any?): kotlin.Boolean {
            if (other !is GetBusArrivalUpdatesInputType) return false
            // All three fields must match; two null stopIds compare equal.
            return this.routeId == (other as GetBusArrivalUpdatesInputType).routeId && this.direction == other.direction && this.stopId == other.stopId
        }

        override fun hashCode(): Int {
            var result = 1
            // Folds routeId, direction and stopId in that order from a seed of 1.
            result = Hasher.combine(result, routeId)
            result = Hasher.combine(result, direction)
            result = Hasher.combine(result, stopId)
            return result
        }

        override fun scopy(): MutableStruct {
            // Positional copy in constructor order: routeId, direction, stopId.
            return GetBusArrivalUpdatesInputType(routeId, direction, stopId)
        }

        /**
         * Write-back callback; null on instances made by a constructor or by scopy.
         */
        override var supdate: ((Any) -> Unit)? = null

        companion object: DecodableCompanion<GetBusArrivalUpdatesInputType> {
            /**
             * Decoding entry for this request type.
             */
            override fun init(from: Decoder): GetBusArrivalUpdatesInputType = GetBusArrivalUpdatesInputType(from)

            // Non-Swift helper to create an instance from a raw value, since "init" is not available
            private fun CodingKeys(rawValue: kotlin.String): CodingKeys? {
                return when (rawValue) {
                "routeId" -> CodingKeys.routeId
                "direction" -> CodingKeys.direction
                "stopId" -> CodingKeys.stopId
                else -> null
                }
            }
        }
    }

    /**
     * Reply type of getBusArrivalUpdates: an updates list of per-trip arrival records.
     */
    public class GetBusArrivalUpdatesOutputType: Codable, MutableStruct {
        /**
         * The getter returns the array through sref with a write-back closure into this setter.
         */
        internal var updates: Array<Updates>
            get() = field.sref({ this.updates = it })
            set(newValue) {
                // Shadows newValue with its sref result, so the rest of the setter stores that
                // value.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Runs the setter, so construction also passes the array through sref.
         */
        public constructor(updates: Array<Updates>) {
            this.updates = updates
        }

        private enum class CodingKeys(override val rawValue: kotlin.String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<kotlin.String> {
            updates("updates");
        }

        public constructor(from: Decoder) {
            // Goes straight to the nested updates array without keeping the keyed container; a
            // missing updates key throws here.
            val container: UnkeyedDecodingContainer = from.container(keyedBy = CodingKeys::class).nestedUnkeyedContainer(forKey = CodingKeys.updates)
            // Accumulates in an ArrayList and wraps it once after the loop, so the setter runs
            // only once.
            var updatesarr = kotlin.collections.ArrayList<Updates>()
            // The loop ends when the array is exhausted; for an empty array it never runs and
            // updates is empty.
            while (!container.isAtEnd) {
                updatesarr.add(container.decode(Updates::class))
            }
            // The list is wrapped with nocopy set; it is referenced nowhere else after this line.
            this.updates = Array(updatesarr, nocopy = true)
        }

        override fun encode(to: Encoder) {
            val container: KeyedEncodingContainer<CodingKeys> = to.container(keyedBy = CodingKeys::class)
            // Encodes the whole array under updates; each element writes its own nine keys.
            container.encode(updates, forKey = CodingKeys.updates)
        }

        override var smutatingcount: Int = 0

        override fun equals(other: Any?): kotlin.Boolean {
            if (other !is GetBusArrivalUpdatesOutputType) return false
            // Compares the two updates arrays element by element.
            return this.updates == (other as GetBusArrivalUpdatesOutputType).updates
        }

        override fun hashCode(): Int {
            var result = 1
            // Seed 1 combined with the updates array.
            result = Hasher.combine(result, updates)
            return result
        }

        override fun scopy(): MutableStruct {
            // Copy passes the current array to the constructor.
            return GetBusArrivalUpdatesOutputType(updates)
        }

        override var supdate: ((Any) -> Unit)? = null

        /**
         * Arrival record for one trip at one stop; every numeric field is a Double and every key
         * is required. It implements BusArrivalUpdateProtocol, like the timetable record further
         * down.
         */
        public class Updates: Codable, BusArrivalUpdateProtocol, MutableStruct {
            /**
             * Overrides a BusArrivalUpdateProtocol member; setter hooks bracket each change.
             */
            override var routeId: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var tripId: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var stopId: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * A Double like the ids, so sequence 7 is held as 7.0.
             */
            override var stopSequence: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var direction: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * A Double here, unlike the String waitingSeconds of the train records above.
             */
            override var waitingSeconds: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var waitingMinutes: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * Text form stored as received; this class does not derive it from waitingSeconds or
             * waitingMinutes.
             */
            override var waitingTime: kotlin.String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * Free text; no particular values are checked here.
             */
            override var updateType: kotlin.String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * Nine parameters in declaration order; scopy passes them positionally, so the two
             * must stay in step.
             */
            public constructor(routeId: Double, tripId: Double, stopId: Double, stopSequence: Double, direction: Double, waitingSeconds: Double, waitingMinutes: Double, waitingTime: kotlin.String, updateType: kotlin.String) {
                this.routeId = routeId
                this.tripId = tripId
                this.stopId = stopId
                this.stopSequence = stopSequence
                this.direction = direction
                this.waitingSeconds = waitingSeconds
                this.waitingMinutes = waitingMinutes
                this.waitingTime = waitingTime
                this.updateType = updateType
            }

            /**
             * Raw values match property names one for one.
             */
            private enum class CodingKeys(override val rawValue: kotlin.String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<kotlin.String> {
                routeId("routeId"),
                tripId("tripId"),
                stopId("stopId"),
                stopSequence("stopSequence"),
                direction("direction"),
                waitingSeconds("waitingSeconds"),
                waitingMinutes("waitingMinutes"),
                waitingTime("waitingTime"),
                updateType("updateType");
            }

            public constructor(from: Decoder) {
                // Every key is required; this record makes no decodeIfPresent calls.
                val container: KeyedDecodingContainer<CodingKeys> = from.container(keyedBy = CodingKeys::class)
                this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
                this.tripId = container.decode(Double::class, forKey = CodingKeys.tripId)
                this.stopId = container.decode(Double::class, forKey = CodingKeys.stopId)
                this.stopSequence = container.decode(Double::class, forKey = CodingKeys.stopSequence)
                this.direction = container.decode(Double::class, forKey = CodingKeys.direction)
                this.waitingSeconds = container.decode(Double::class, forKey = CodingKeys.waitingSeconds)
                this.waitingMinutes = container.decode(Double::class, forKey = CodingKeys.waitingMinutes)
                this.waitingTime = container.decode(kotlin.String::class, forKey = CodingKeys.waitingTime)
                this.updateType = container.decode(kotlin.String::class, forKey = CodingKeys.updateType)
            }

            override fun encode(to: Encoder) {
                // Writes the nine keys in the order the decoder reads them.
                val container: KeyedEncodingContainer<CodingKeys> = to.container(keyedBy = CodingKeys::class)
                container.encode(routeId, forKey = CodingKeys.routeId)
                container.encode(tripId, forKey = CodingKeys.tripId)
                container.encode(stopId, forKey = CodingKeys.stopId)
                container.encode(stopSequence, forKey = CodingKeys.stopSequence)
                container.encode(direction, forKey = CodingKeys.direction)
                container.encode(waitingSeconds, forKey = CodingKeys.waitingSeconds)
                container.encode(waitingMinutes, forKey = CodingKeys.waitingMinutes)
                container.encode(waitingTime, forKey = CodingKeys.waitingTime)
                container.encode(updateType, forKey = CodingKeys.updateType)
            }

            override var smutatingcount: Int = 0

            override fun equals(other: Any?): kotlin.Boolean {
                if (other !is Updates) return false
                // All nine fields must match for two records to be equal.
                return this.routeId == (other as Updates).routeId && this.tripId == other.tripId && this.stopId == other.stopId && this.stopSequence == other.stopSequence && this.direction == other.direction && this.waitingSeconds == other.waitingSeconds && this.waitingMinutes == other.waitingMinutes && this.waitingTime == other.waitingTime && this.updateType == other.updateType
            }

            override fun hashCode(): Int {
                // Folds the nine fields in declaration order from a seed of 1.
                var result = 1
                result = Hasher.combine(result, routeId)
                result = Hasher.combine(result, tripId)
                result = Hasher.combine(result, stopId)
                result = Hasher.combine(result, stopSequence)
                result = Hasher.combine(result, direction)
                result = Hasher.combine(result, waitingSeconds)
                result = Hasher.combine(result, waitingMinutes)
                result = Hasher.combine(result, waitingTime)
                result = Hasher.combine(result, updateType)
                return result
            }

            override fun scopy(): MutableStruct {
                // Positional copy whose argument order matches the constructor exactly.
                return Updates(routeId, tripId, stopId, stopSequence, direction, waitingSeconds, waitingMinutes, waitingTime, updateType)
            }

            /**
             * Null until an sref call attaches a write-back closure.
             */
            override var supdate: ((Any) -> Unit)? = null

            companion object: DecodableCompanion<Updates> {
                /**
                 * Decoding entry used for each element of updates.
                 */
                override fun init(from: Decoder): Updates = Updates(from)

                // Non-Swift helper to create an instance from a raw value, since "init" is not available
                private fun CodingKeys(rawValue: kotlin.String): CodingKeys? {
                    return when (rawValue) {
                    "routeId" -> CodingKeys.routeId
                    "tripId" -> CodingKeys.tripId
                    "stopId" -> CodingKeys.stopId
                    "stopSequence" -> CodingKeys.stopSequence
                    "direction" -> CodingKeys.direction
                    "waitingSeconds" -> CodingKeys.waitingSeconds
                    "waitingMinutes" -> CodingKeys.waitingMinutes
                    "waitingTime" -> CodingKeys.waitingTime
                    "updateType" -> CodingKeys.updateType
                    else -> null
                    }
                }
            }
        }

        companion object: DecodableCompanion<GetBusArrivalUpdatesOutputType> {
            /**
             * Decoding entry for the whole arrival-updates reply.
             */
            override fun init(from: Decoder): GetBusArrivalUpdatesOutputType = GetBusArrivalUpdatesOutputType(from)

            // Non-Swift helper to create an instance from a raw value, since "init" is not available
            private fun CodingKeys(rawValue: kotlin.String): CodingKeys? {
                return when (rawValue) {
                "updates" -> CodingKeys.updates
                else -> null
                }
            }
        }
    }

    /**
     * Request type for getBusCancellations with a single optional routeShortName filter.
     */
    class GetBusCancellationsInputType: Codable, Sendable, MutableStruct {
        /**
         * Defaults to null; when it is null the key is omitted from the encoded JSON.
         */
        internal var routeShortName: String? = null
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        /**
         * Hook state, initialized before any constructor body runs.
         */
        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null

        /**
         * With no argument the request carries no routeShortName.
         */
        constructor(routeShortName: String? = null) {
            this.routeShortName = routeShortName
        }

        /**
         * The second parameter defaults to null and no entry passes it; only rawValue matters for
         * coding.
         */
        private enum class CodingKeys(override val rawValue: String, unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeShortName("routeShortName")
        }

        constructor(from: Decoder) {
            // decodeIfPresent turns an absent or null routeShortName into null instead of
            // throwing.
            val container: KeyedDecodingContainer<MartaRouterV6.GetBusCancellationsInputType.CodingKeys> = from.container(keyedBy = CodingKeys::class)
            val routeShortName = container.decodeIfPresent(String::class, forKey = CodingKeys.routeShortName)
            this.routeShortName = routeShortName
        }

        override fun encode(to: Encoder) {
            val container: KeyedEncodingContainer<MartaRouterV6.GetBusCancellationsInputType.CodingKeys> = to.container(keyedBy = CodingKeys::class)
            // Omits the key when routeShortName is null, so the encoded request can be an empty
            // object.
            container.encodeIfPresent(routeShortName, forKey = CodingKeys.routeShortName)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetBusCancellationsInputType) {
                return false
            }
            // Equal when both names are equal, including both being null.
            return routeShortName == other.routeShortName
        }

        override fun hashCode(): Int {
            // Seed 1 combined with the possibly null name.
            return Hasher.combine(1, routeShortName)
        }

        override fun scopy(): MutableStruct {
            // Copy carries the current name; a String is immutable, so nothing mutable is shared.
            return GetBusCancellationsInputType(routeShortName)
        }

        companion object: DecodableCompanion<GetBusCancellationsInputType> {
            /**
             * Decoding entry for this request type.
             */
            override fun init(from: Decoder): GetBusCancellationsInputType {
                return GetBusCancellationsInputType(from = from)
            }

            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "routeShortName" -> CodingKeys.routeShortName
                    else -> null
                }
            }
        }
    }

    /**
     * Reply type of getBusCancellations: cancellations grouped by route, then by direction in
     * headways, then by individual trip times.
     */
    class GetBusCancellationsOutputType: Codable, Sendable, MutableStruct {
        /**
         * The getter hands out the array through sref with a write-back closure into this setter.
         */
        internal var cancellations: Array<Cancellations>
            get() = field.sref({ this.cancellations = it })
            set(newValue) {
                // Shadows newValue with its sref result before the hooks run.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Runs the setter, so the initial array also goes through sref.
         */
        constructor(cancellations: Array<Cancellations>) {
            this.cancellations = cancellations
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            cancellations("cancellations");
        }

        constructor(from: Decoder) {
            // Opens the top-level object; a missing cancellations key throws when the nested
            // container is requested.
            val container = from.container(keyedBy = CodingKeys::class)
            // Decode the nested array one element at a time
            val cancellationsContainer = container.nestedUnkeyedContainer(CodingKeys.cancellations)
            // Local list; the property is assigned once, after the loop ends.
            val list = ArrayList<Cancellations>()
            while (!cancellationsContainer.isAtEnd) {
                list.add(cancellationsContainer.decode(Cancellations::class))
            }
            // Wrapped with the nocopy flag set; the local list is not used again.
            cancellations = Array(list, true)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Encodes the whole nested structure through each element's encode.
            container.encode(cancellations, forKey = CodingKeys.cancellations)
        }

        /**
         * One route's cancellations, identified by routeShortName, with a headways list of
         * per-direction trip times.
         */
        class Cancellations: Codable, Sendable, MutableStruct {
            /**
             * Required here, even though the request's filter field of the same name is optional.
             */
            internal var routeShortName: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * Array field with sref write-back, so edits to a returned Headways list reach this
             * record.
             */
            internal var headways: Array<Headways>
                get() = field.sref({ this.headways = it })
                set(newValue) {
                    @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * Both assignments run the setters and their mutation hooks.
             */
            constructor(routeShortName: String, headways: Array<Headways>) {
                this.routeShortName = routeShortName
                this.headways = headways
            }

            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                routeShortName("routeShortName"),
                headways("headways");
            }

            constructor(from: Decoder) {
                // routeShortName is read first and must be present; after it the nested headways
                // array is required too.
                val container = from.container(keyedBy = CodingKeys::class)
                routeShortName = container.decode(String::class, forKey = CodingKeys.routeShortName)
                // Decode the nested array one element at a time
                val headwaysContainer = container.nestedUnkeyedContainer(CodingKeys.headways)
                // Local accumulator filled from the nested unkeyed container.
                val list = ArrayList<Headways>()
                while (!headwaysContainer.isAtEnd) {
                    list.add(headwaysContainer.decode(Headways::class))
                }
                // Stored once with the nocopy flag after all headways are decoded.
                headways = Array(list, true)
            }

            override fun encode(to: Encoder) {
                // Writes routeShortName and then the headways array.
                val container = to.container(keyedBy = CodingKeys::class)
                container.encode(routeShortName, forKey = CodingKeys.routeShortName)
                container.encode(headways, forKey = CodingKeys.headways)
            }

            /**
             * Cancelled trips for one direction: dir as text plus a tripTimes list.
             */
            class Headways: Codable, Sendable, MutableStruct {
                /**
                 * Direction stored as text as received; it is not mapped to a number here.
                 */
                internal var dir: String
                    set(newValue) {
                        willmutate()
                        field = newValue
                        didmutate()
                    }
                /**
                 * Array field with sref write-back into this setter.
                 */
                internal var tripTimes: Array<TripTimes>
                    get() = field.sref({ this.tripTimes = it })
                    set(newValue) {
                        @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                        willmutate()
                        field = newValue
                        didmutate()
                    }

                /**
                 * Both fields assigned through their setters.
                 */
                constructor(dir: String, tripTimes: Array<TripTimes>) {
                    this.dir = dir
                    this.tripTimes = tripTimes
                }

                private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                    dir("dir"),
                    tripTimes("tripTimes");
                }

                constructor(from: Decoder) {
                    // dir is required and read before the nested tripTimes array.
                    val container = from.container(keyedBy = CodingKeys::class)
                    dir = container.decode(String::class, forKey = CodingKeys.dir)
                    // Decode the nested array one element at a time
                    val tripTimesContainer = container.nestedUnkeyedContainer(CodingKeys.tripTimes)
                    val list = ArrayList<TripTimes>()
                    while (!tripTimesContainer.isAtEnd) {
                        list.add(tripTimesContainer.decode(TripTimes::class))
                    }
                    // Stored once with the nocopy flag after the loop.
                    tripTimes = Array(list, true)
                }

                override fun encode(to: Encoder) {
                    // Writes dir and then the tripTimes array under their raw keys.
                    val container = to.container(keyedBy = CodingKeys::class)
                    container.encode(dir, forKey = CodingKeys.dir)
                    container.encode(tripTimes, forKey = CodingKeys.tripTimes)
                }

                /**
                 * A single cancelled trip: a required time string and an optional numeric tripId.
                 */
                class TripTimes: Codable, Sendable, MutableStruct {
                    /**
                     * The time is kept as text and not parsed here.
                     */
                    internal var time: String
                        get() = field
                        set(newValue) {
                            willmutate()
                            field = newValue
                            didmutate()
                        }
                    /**
                     * Optional; a missing tripId decodes as null and is left out again on encode.
                     */
                    internal var tripId: Double?
                        get() = field
                        set(newValue) {
                            willmutate()
                            field = newValue
                            didmutate()
                        }

                    /**
                     * tripId defaults to null when only a time is given.
                     */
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
                        // time is required; a missing key throws.
                        time = container.decode(String::class, forKey = CodingKeys.time)
                        // decodeIfPresent gives null for an absent or null tripId.
                        tripId = container.decodeIfPresent(Double::class, forKey = CodingKeys.tripId)
                    }

                    override fun encode(to: Encoder) {
                        val container = to.container(keyedBy = CodingKeys::class)
                        container.encode(time, forKey = CodingKeys.time)
                        // tripId is written only when non-null, mirroring how it is decoded.
                        container.encodeIfPresent(tripId, forKey = CodingKeys.tripId)
                    }

                    override fun equals(other: Any?): Boolean {
                        if (other !is TripTimes) return false
                        // Two entries with the same time but one null and one present tripId are
                        // not equal.
                        return time == other.time && tripId == other.tripId
                    }

                    override fun hashCode(): Int {
                        var result = 1
                        // Folds time and tripId from a seed of 1.
                        result = Hasher.combine(result, time)
                        result = Hasher.combine(result, tripId)
                        return result
                    }

                    /**
                     * Both fields are immutable values, so the copy shares nothing mutable.
                     */
                    override fun scopy(): MutableStruct = TripTimes(time, tripId)

                    /**
                     * Hook state; scopy does not carry it over to the copy.
                     */
                    override var smutatingcount = 0
                    override var supdate: ((Any) -> Unit)? = null

                    companion object: DecodableCompanion<TripTimes> {
                        /**
                         * Decoding entry used for each tripTimes element.
                         */
                        override fun init(from: Decoder): TripTimes = TripTimes(from = from)

                        private fun CodingKeys(rawValue: String): CodingKeys? {
                            // Maps the two known strings; anything else yields null.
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
                    // Compares dir and the full tripTimes arrays, element by element and in order.
                    return dir == other.dir && tripTimes == other.tripTimes
                }

                override fun hashCode(): Int {
                    var result = 1
                    // Folds dir and tripTimes in the same order equals compares them.
                    result = Hasher.combine(result, dir)
                    result = Hasher.combine(result, tripTimes)
                    return result
                }

                /**
                 * Copy passes the current dir and tripTimes; the constructor runs sref on the
                 * array.
                 */
                override fun scopy(): MutableStruct = Headways(dir, tripTimes)

                override var smutatingcount = 0
                override var supdate: ((Any) -> Unit)? = null

                companion object: DecodableCompanion<Headways> {
                    /**
                     * Decoding entry used for each headways element.
                     */
                    override fun init(from: Decoder): Headways = Headways(from = from)

                    private fun CodingKeys(rawValue: String): CodingKeys? {
                        // Maps dir and tripTimes; other strings yield null.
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
                // Compares routeShortName and the whole headways structure.
                return routeShortName == other.routeShortName && headways == other.headways
            }

            override fun hashCode(): Int {
                var result = 1
                // Folds routeShortName and headways from a seed of 1.
                result = Hasher.combine(result, routeShortName)
                result = Hasher.combine(result, headways)
                return result
            }

            /**
             * Copy through the constructor, which runs sref on the headways array.
             */
            override fun scopy(): MutableStruct = Cancellations(routeShortName, headways)

            override var smutatingcount = 0
            override var supdate: ((Any) -> Unit)? = null

            companion object: DecodableCompanion<Cancellations> {
                /**
                 * Decoding entry used for each cancellations element.
                 */
                override fun init(from: Decoder): Cancellations = Cancellations(from = from)

                private fun CodingKeys(rawValue: String): CodingKeys? {
                    // Maps the two known keys; others yield null.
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
            // Equal when the nested cancellations arrays are equal at every level.
            return cancellations == other.cancellations
        }

        override fun hashCode(): Int {
            var result = 1
            // Seed 1 combined with the cancellations array.
            result = Hasher.combine(result, cancellations)
            return result
        }

        /**
         * Copy passes the current array to the constructor.
         */
        override fun scopy(): MutableStruct = GetBusCancellationsOutputType(cancellations)

        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null

        companion object: DecodableCompanion<GetBusCancellationsOutputType> {
            /**
             * Decoding entry for the whole cancellations reply.
             */
            override fun init(from: Decoder): GetBusCancellationsOutputType = GetBusCancellationsOutputType(from = from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // cancellations is the only recognized key.
                return when (rawValue) {
                    "cancellations" -> CodingKeys.cancellations
                    else -> null
                }
            }
        }
    }

    /**
     * Request type for getBusLocations, carrying only routeId.
     */
    class GetBusLocationsInputType: Codable, MutableStruct {
        /**
         * Declared before the field it serves; declaration order has no effect on coding.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeId("routeId");
        }

        /**
         * A required Double; an integer id is held as a value such as 12.0.
         */
        internal var routeId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Runs the setter, so the hooks fire during construction too.
         */
        constructor(routeId: Double) {
            this.routeId = routeId
        }

        // MARK: - Decoder
        companion object: DecodableCompanion<GetBusLocationsInputType> {
            /**
             * The companion sits between the constructors; it only forwards to the decoding
             * constructor below.
             */
            override fun init(from: Decoder): GetBusLocationsInputType {
                return GetBusLocationsInputType(from)
            }

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // routeId is the only recognized key.
                return when (rawValue) {
                    "routeId" -> CodingKeys.routeId
                    else -> null
                }
            }
        }
        constructor(from: Decoder) {
            // Opens the keyed container and reads routeId in one expression; a missing key throws.
            routeId = from.container(keyedBy = CodingKeys::class).decode(Double::class, forKey = CodingKeys.routeId)
        }

        // MARK: - Encoder
        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Writes the single routeId key.
            container.encode(routeId, forKey = CodingKeys.routeId)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetBusLocationsInputType) return false
            // Equal when the route ids are equal.
            return routeId == other.routeId
        }

        override fun hashCode(): Int {
            // Seed 1 combined with routeId.
            return Hasher.combine(1, routeId)
        }

        // MARK: - MutatingCopyable methods
        override var smutatingcount = 0
        /**
         * Null until an sref call attaches a write-back closure.
         */
        override var supdate: ((Any) -> Unit)? = null

        override fun scopy(): MutableStruct {
            // Copy built from the current routeId.
            return GetBusLocationsInputType(routeId)
        }
    }

    /**
     * Reply type of getBusLocations: a vehicles list in which each vehicle has a nested Loc
     * position.
     */
    class GetBusLocationsOutputType: Codable, MutableStruct {
        /**
         * Single wire key vehicles.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            vehicles("vehicles");
        }

        // Reads hand out a copy; changes made through that copy are written back to this struct
        internal var vehicles: Array<Vehicles>
            get() = field.sref({ this.vehicles = it })
            set(newValue) {
                // The sref result is taken before willmutate, so the hooks bracket only the
                // assignment.
                val value = newValue.sref()
                willmutate()
                field = value
                didmutate()
            }

        /**
         * Runs the setter, which applies sref to the array.
         */
        constructor(vehicles: Array<Vehicles>) {
            this.vehicles = vehicles
        }

        /**
         * One vehicle: a nested Loc plus fifteen flat fields, all of them required on decode.
         */
        class Vehicles: Codable, MutableStruct {
            /**
             * Position sample: lat, lon and tstamp are required Doubles and heading is optional.
             */
            class Loc: Codable, MutableStruct {
                /**
                 * Plain Double with setter hooks; the getter is the default field read.
                 */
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
                 * Stored as the Double received; no unit conversion is made here.
                 */
                internal var tstamp: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
                /**
                 * May be absent; it then decodes as null and is omitted on encode.
                 */
                internal var heading: Double?
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

                /**
                 * heading defaults to null; the other three are required.
                 */
                constructor(lat: Double, lon: Double, tstamp: Double, heading: Double? = null) {
                    this.lat = lat
                    this.lon = lon
                    this.tstamp = tstamp
                    this.heading = heading
                }

                constructor(from: Decoder) {
                    // Keyed container over the four Loc keys.
                    val container: KeyedDecodingContainer<CodingKeys> = from.container(keyedBy = CodingKeys::class)
                    lat = container.decode(Double::class, forKey = CodingKeys.lat)
                    lon = container.decode(Double::class, forKey = CodingKeys.lon)
                    tstamp = container.decode(Double::class, forKey = CodingKeys.tstamp)
                    // decodeIfPresent gives null for an absent or null heading instead of
                    // throwing.
                    heading = container.decodeIfPresent(Double::class, forKey = CodingKeys.heading)
                }

                override fun encode(to: Encoder) {
                    val container = to.container(keyedBy = CodingKeys::class)
                    container.encode(lat, forKey = CodingKeys.lat)
                    container.encode(lon, forKey = CodingKeys.lon)
                    container.encode(tstamp, forKey = CodingKeys.tstamp)
                    // heading is written only when it is non-null.
                    container.encodeIfPresent(heading, forKey = CodingKeys.heading)
                }

                override fun equals(other: Any?): Boolean {
                    if (other !is Loc) return false
                    // Headings are compared including null, so a null heading and a 0.0 heading
                    // differ.
                    return lat == other.lat && lon == other.lon && tstamp == other.tstamp && heading == other.heading
                }

                override fun hashCode(): Int {
                    var result = 1
                    // Folds lat, lon, tstamp and heading from a seed of 1.
                    result = Hasher.combine(result, lat)
                    result = Hasher.combine(result, lon)
                    result = Hasher.combine(result, tstamp)
                    result = Hasher.combine(result, heading)
                    return result
                }

                /**
                 * Raw values match property names.
                 */
                private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                    lat("lat"),
                    lon("lon"),
                    tstamp("tstamp"),
                    heading("heading");
                }

                /**
                 * Declared after the methods; still initialized before the constructor body runs.
                 */
                override var supdate: ((Any) -> Unit)? = null
                override var smutatingcount = 0
                /**
                 * Named copy of the four current values.
                 */
                override fun scopy(): MutableStruct = Loc(lat = lat, lon = lon, tstamp = tstamp, heading = heading)

                companion object: DecodableCompanion<Loc> {
                    // Decoding entry used for the nested loc object.
                    override fun init(from: Decoder): Loc = Loc(from)

                    // The branch order here differs from the enum's, which is harmless because
                    // each string maps to exactly one key.
                    private fun CodingKeys(rawValue: String): CodingKeys? = when (rawValue) {
                        "tstamp" -> CodingKeys.tstamp
                        "lat" -> CodingKeys.lat
                        "lon" -> CodingKeys.lon
                        "heading" -> CodingKeys.heading
                        else -> null
                    }
                }
            }

            // Reads hand out a struct copy that writes changes back through this property.
            internal var loc: Loc
            get() = field.sref({ this.loc = it })
            set(newValue) {
                // The nested Loc is itself a MutableStruct, so it passes through sref before it is
                // stored.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }
            /**
             * Numeric id held as a Double, like the other ids in this record.
             */
            internal var vehicleId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var serviceId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            /**
             * Trip id as a Double; bus records hold trip ids as numbers, unlike the String tripId
             * of the train records.
             */
            internal var tripId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var blockId: Double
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
            internal var routeId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            /**
             * Text name of the route, stored alongside the numeric routeId; setting one leaves the
             * other unchanged.
             */
            internal var routeShortName: String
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
            internal var headsign: String
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            /**
             * A numeric code kept as a Double; nothing here maps it to a name.
             */
            internal var vehicleType: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            /**
             * A number stored independently of schAdhStr; setting one leaves the other untouched.
             */
            internal var schAdhSecs: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            /**
             * Text field stored as received, not derived from schAdhSecs.
             */
            internal var schAdhStr: String
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            /**
             * Numeric next-stop id, stored separately from the nextStopName text.
             */
            internal var nextStopId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            internal var nextStopName: String
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
            /**
             * Text as received; it is not parsed as a time here.
             */
            internal var stopScheduleTimeStr: String
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

            /**
             * Sixteen parameters, loc first; scopy passes all of them by name.
             */
            constructor(loc: Loc, vehicleId: Double, serviceId: Double, tripId: Double, blockId: Double, direction: Double, routeId: Double, routeShortName: String, routeName: String, headsign: String, vehicleType: Double, schAdhSecs: Double, schAdhStr: String, nextStopId: Double, nextStopName: String, stopScheduleTimeStr: String) {
                this.loc = loc
                this.vehicleId = vehicleId
                this.serviceId = serviceId
                this.tripId = tripId
                this.blockId = blockId
                this.direction = direction
                this.routeId = routeId
                this.routeShortName = routeShortName
                this.routeName = routeName
                this.headsign = headsign
                this.vehicleType = vehicleType
                this.schAdhSecs = schAdhSecs
                this.schAdhStr = schAdhStr
                this.nextStopId = nextStopId
                this.nextStopName = nextStopName
                this.stopScheduleTimeStr = stopScheduleTimeStr
            }

            constructor(from: Decoder) {
                // Keyed container over sixteen required keys.
                val container: KeyedDecodingContainer<CodingKeys> = from.container(keyedBy = CodingKeys::class)
                // loc must be a nested JSON object; its own decoder then requires lat, lon and
                // tstamp.
                loc = container.decode(Loc::class, forKey = CodingKeys.loc)
                vehicleId = container.decode(Double::class, forKey = CodingKeys.vehicleId)
                serviceId = container.decode(Double::class, forKey = CodingKeys.serviceId)
                tripId = container.decode(Double::class, forKey = CodingKeys.tripId)
                blockId = container.decode(Double::class, forKey = CodingKeys.blockId)
                direction = container.decode(Double::class, forKey = CodingKeys.direction)
                routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
                routeShortName = container.decode(String::class, forKey = CodingKeys.routeShortName)
                routeName = container.decode(String::class, forKey = CodingKeys.routeName)
                headsign = container.decode(String::class, forKey = CodingKeys.headsign)
                vehicleType = container.decode(Double::class, forKey = CodingKeys.vehicleType)
                schAdhSecs = container.decode(Double::class, forKey = CodingKeys.schAdhSecs)
                schAdhStr = container.decode(String::class, forKey = CodingKeys.schAdhStr)
                nextStopId = container.decode(Double::class, forKey = CodingKeys.nextStopId)
                nextStopName = container.decode(String::class, forKey = CodingKeys.nextStopName)
                // The last of sixteen required reads; a missing key anywhere above throws before
                // this point.
                stopScheduleTimeStr = container.decode(String::class, forKey = CodingKeys.stopScheduleTimeStr)
            }

            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                // Encoding loc calls Loc.encode, which writes a nested object.
                container.encode(loc, forKey = CodingKeys.loc)
                container.encode(vehicleId, forKey = CodingKeys.vehicleId)
                container.encode(serviceId, forKey = CodingKeys.serviceId)
                container.encode(tripId, forKey = CodingKeys.tripId)
                container.encode(blockId, forKey = CodingKeys.blockId)
                container.encode(direction, forKey = CodingKeys.direction)
                container.encode(routeId, forKey = CodingKeys.routeId)
                container.encode(routeShortName, forKey = CodingKeys.routeShortName)
                container.encode(routeName, forKey = CodingKeys.routeName)
                container.encode(headsign, forKey = CodingKeys.headsign)
                container.encode(vehicleType, forKey = CodingKeys.vehicleType)
                container.encode(schAdhSecs, forKey = CodingKeys.schAdhSecs)
                container.encode(schAdhStr, forKey = CodingKeys.schAdhStr)
                container.encode(nextStopId, forKey = CodingKeys.nextStopId)
                container.encode(nextStopName, forKey = CodingKeys.nextStopName)
                container.encode(stopScheduleTimeStr, forKey = CodingKeys.stopScheduleTimeStr)
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Vehicles) return false
                // Compares loc through Loc.equals and the fifteen other fields by value.
                return loc == other.loc && vehicleId == other.vehicleId && serviceId == other.serviceId && tripId == other.tripId && blockId == other.blockId && direction == other.direction && routeId == other.routeId && routeShortName == other.routeShortName && routeName == other.routeName && headsign == other.headsign && vehicleType == other.vehicleType && schAdhSecs == other.schAdhSecs && schAdhStr == other.schAdhStr && nextStopId == other.nextStopId && nextStopName == other.nextStopName && stopScheduleTimeStr == other.stopScheduleTimeStr
            }

            override fun hashCode(): Int {
                var result = 1
                // Folds loc first, then the fifteen other fields in declaration order.
                result = Hasher.combine(result, loc)
                result = Hasher.combine(result, vehicleId)
                result = Hasher.combine(result, serviceId)
                result = Hasher.combine(result, tripId)
                result = Hasher.combine(result, blockId)
                result = Hasher.combine(result, direction)
                result = Hasher.combine(result, routeId)
                result = Hasher.combine(result, routeShortName)
                result = Hasher.combine(result, routeName)
                result = Hasher.combine(result, headsign)
                result = Hasher.combine(result, vehicleType)
                result = Hasher.combine(result, schAdhSecs)
                result = Hasher.combine(result, schAdhStr)
                result = Hasher.combine(result, nextStopId)
                result = Hasher.combine(result, nextStopName)
                result = Hasher.combine(result, stopScheduleTimeStr)
                return result
            }

            /**
             * Raw values match property names one for one.
             */
            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                loc("loc"),
                vehicleId("vehicleId"),
                serviceId("serviceId"),
                tripId("tripId"),
                blockId("blockId"),
                direction("direction"),
                routeId("routeId"),
                routeShortName("routeShortName"),
                routeName("routeName"),
                headsign("headsign"),
                vehicleType("vehicleType"),
                schAdhSecs("schAdhSecs"),
                schAdhStr("schAdhStr"),
                nextStopId("nextStopId"),
                nextStopName("nextStopName"),
                stopScheduleTimeStr("stopScheduleTimeStr");
            }

            /**
             * Null until an sref call attaches a write-back closure.
             */
            override var supdate: ((Any) -> Unit)? = null
            override var smutatingcount = 0
            /**
             * Named arguments make the copy independent of parameter order; loc goes through the
             * constructor's setter and so through sref.
             */
            override fun scopy(): MutableStruct = Vehicles(loc = loc, vehicleId = vehicleId, serviceId = serviceId, tripId = tripId, blockId = blockId, direction = direction, routeId = routeId, routeShortName = routeShortName, routeName = routeName, headsign = headsign, vehicleType = vehicleType, schAdhSecs = schAdhSecs, schAdhStr = schAdhStr, nextStopId = nextStopId, nextStopName = nextStopName, stopScheduleTimeStr = stopScheduleTimeStr)

            companion object: DecodableCompanion<Vehicles> {
                // Decoding entry used for each vehicles element.
                override fun init(from: Decoder): Vehicles = Vehicles(from)

                // Lookup from raw key to constant in no particular order; unknown strings yield
                // null.
                private fun CodingKeys(rawValue: String): CodingKeys? = when (rawValue) {
                    "vehicleId" -> CodingKeys.vehicleId
                    "nextStopId" -> CodingKeys.nextStopId
                    "schAdhStr" -> CodingKeys.schAdhStr
                    "headsign" -> CodingKeys.headsign
                    "direction" -> CodingKeys.direction
                    "tripId" -> CodingKeys.tripId
                    "serviceId" -> CodingKeys.serviceId
                    "stopScheduleTimeStr" -> CodingKeys.stopScheduleTimeStr
                    "blockId" -> CodingKeys.blockId
                    "loc" -> CodingKeys.loc
                    "routeName" -> CodingKeys.routeName
                    "vehicleType" -> CodingKeys.vehicleType
                    "nextStopName" -> CodingKeys.nextStopName
                    "routeId" -> CodingKeys.routeId
                    "routeShortName" -> CodingKeys.routeShortName
                    "schAdhSecs" -> CodingKeys.schAdhSecs
                    else -> null
                }
            }
        }

        // MARK: - Decoder
        companion object: DecodableCompanion<GetBusLocationsOutputType> {
            /**
             * Decoding entry for the whole locations reply.
             */
            override fun init(from: Decoder): GetBusLocationsOutputType {
                return GetBusLocationsOutputType(from)
            }

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // vehicles is the only recognized key.
                return when (rawValue) {
                    "vehicles" -> CodingKeys.vehicles
                    else -> null
                }
            }
        }
        constructor(from: Decoder) {
            // Opens the top-level object; the nested vehicles array is required.
            val container = from.container(keyedBy = CodingKeys::class)
            var arrayContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.vehicles)
            // Built in a local array by appending each element, then stored with one setter call.
            var array = Array<Vehicles>()
            // One decode per element; an empty array leaves vehicles empty.
            while (!arrayContainer.isAtEnd) {
                array.append(arrayContainer.decode(Vehicles::class))
            }
            // Single assignment through the setter, which applies sref.
            vehicles = array
        }

        // MARK: - Encoder
        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Encodes the vehicles array; each element writes its nested loc too.
            container.encode(vehicles, forKey = CodingKeys.vehicles)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetBusLocationsOutputType) return false
            // Equal when the two vehicles arrays are equal element by element.
            return vehicles == other.vehicles
        }

        override fun hashCode(): Int {
            // Seed 1 combined with vehicles.
            return Hasher.combine(1, vehicles)
        }

        // MARK: - MutatingCopyable methods
        override var smutatingcount = 0
        /**
         * Null until an sref call attaches a write-back closure.
         */
        override var supdate: ((Any) -> Unit)? = null

        override fun scopy(): MutableStruct {
            // Copy passes the current array to the constructor.
            return GetBusLocationsOutputType(vehicles)
        }
    }

    /**
     * Request and response types for the bus timetable arrival-updates call. Each type is a
     * MutableStruct, so its fields change only through setters that call the struct hooks.
     */
    // MARK: - GetBusTimetableArrivalUpdatesInputType
    class GetBusTimetableArrivalUpdatesInputType: Codable, MutableStruct {
        /**
         * Required Double; the setter brackets every change with the hooks.
         */
        internal var routeId: Double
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
        /**
         * Required here; the plain bus-arrival request has no serviceId field.
         */
        internal var serviceId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        /**
         * Optional with a null default; when null it is omitted from the request.
         */
        internal var stopId: Double? = null
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Hook state declared before the constructor and initialized before its body runs.
         */
        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        /**
         * stopId defaults to null; the other three are required.
         */
        constructor(routeId: Double, direction: Double, serviceId: Double, stopId: Double? = null) {
            this.routeId = routeId
            this.direction = direction
            this.serviceId = serviceId
            this.stopId = stopId
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetBusTimetableArrivalUpdatesInputType) return false
            // All four fields must match, with two null stopIds counting as equal.
            return this.routeId == other.routeId && this.direction == other.direction && this.serviceId == other.serviceId && this.stopId == other.stopId
        }

        override fun hashCode(): Int {
            var result = 1
            // Folds the four fields in declaration order from a seed of 1.
            result = Hasher.combine(result, routeId)
            result = Hasher.combine(result, direction)
            result = Hasher.combine(result, serviceId)
            result = Hasher.combine(result, stopId)
            return result
        }

        override fun scopy(): MutableStruct {
            // Positional copy in constructor order.
            return GetBusTimetableArrivalUpdatesInputType(routeId, direction, serviceId, stopId)
        }

        /**
         * Raw values match the property names.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeId("routeId"),
            direction("direction"),
            serviceId("serviceId"),
            stopId("stopId");
        }

        constructor(from: Decoder) {
            // Three required keys and then an optional stopId; a missing stopId gives null, while
            // a missing serviceId throws.
            val container = from.container(keyedBy = CodingKeys::class)
            this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
            this.direction = container.decode(Double::class, forKey = CodingKeys.direction)
            this.serviceId = container.decode(Double::class, forKey = CodingKeys.serviceId)
            this.stopId = container.decodeIfPresent(Double::class, forKey = CodingKeys.stopId)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(routeId, forKey = CodingKeys.routeId)
            container.encode(direction, forKey = CodingKeys.direction)
            container.encode(serviceId, forKey = CodingKeys.serviceId)
            // stopId is written only when it is non-null.
            container.encodeIfPresent(stopId, forKey = CodingKeys.stopId)
        }

        companion object: DecodableCompanion<GetBusTimetableArrivalUpdatesInputType> {
            /**
             * Decoding entry for this request type.
             */
            override fun init(from: Decoder): GetBusTimetableArrivalUpdatesInputType {
                return GetBusTimetableArrivalUpdatesInputType(from)
            }

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // Maps the four known strings; others yield null.
                return when (rawValue) {
                    "routeId" -> CodingKeys.routeId
                    "direction" -> CodingKeys.direction
                    "serviceId" -> CodingKeys.serviceId
                    "stopId" -> CodingKeys.stopId
                    else -> null
                }
            }
        }
    }


    // MARK: - GetBusTimetableArrivalUpdatesOutputType
    class GetBusTimetableArrivalUpdatesOutputType: Codable, MutableStruct {
        /**
         * Array field whose getter hands out an sref result with write-back into this setter.
         */
        internal var updates: Array<Updates>
            get() = field.sref({ this.updates = it })
            set(newValue) {
                // Shadows newValue with its sref result before the hooks run.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Hook state initialized before the constructor body.
         */
        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        /**
         * Runs the setter, so construction also applies sref.
         */
        constructor(updates: Array<Updates>) {
            this.updates = updates
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetBusTimetableArrivalUpdatesOutputType) return false
            // Equal when the updates arrays match element by element.
            return this.updates == other.updates
        }

        override fun hashCode(): Int {
            var result = 1
            // Seed 1 combined with updates.
            result = Hasher.combine(result, updates)
            return result
        }

        override fun scopy(): MutableStruct {
            // Copy passes the current array to the constructor.
            return GetBusTimetableArrivalUpdatesOutputType(updates)
        }

        /**
         * Single wire key updates.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            updates("updates");
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // A missing updates key throws when the nested container is requested.
            val nestedContainer: UnkeyedDecodingContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.updates)
            // Local list filled one element per decode call.
            val list = ArrayList<Updates>()
            // Ends when the nested array is exhausted; an empty array leaves the list empty.
            while (!nestedContainer.isAtEnd) {
                list.add(nestedContainer.decode(Updates::class))
            }
            // Stored once with the nocopy flag; the local list is not used afterward.
            this.updates = Array(list, nocopy = true)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Encodes the whole array under updates.
            container.encode(updates, forKey = CodingKeys.updates)
        }

        companion object: DecodableCompanion<GetBusTimetableArrivalUpdatesOutputType> {
            /**
             * Decoding entry for the timetable reply.
             */
            override fun init(from: Decoder): GetBusTimetableArrivalUpdatesOutputType {
                return GetBusTimetableArrivalUpdatesOutputType(from)
            }

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // updates is the only recognized key.
                return when (rawValue) {
                    "updates" -> CodingKeys.updates
                    else -> null
                }
            }
        }


        // MARK: - GetBusTimetableArrivalUpdatesOutputType.Updates
        class Updates: Codable, BusArrivalUpdateProtocol, MutableStruct {
            /**
             * Same nine-field layout as the GetBusArrivalUpdatesOutputType record, but this class
             * is separate, so records of the two types never compare equal.
             */
            override var routeId: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var tripId: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var stopId: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * Held as a Double; sequence 7 is stored as 7.0.
             */
            override var stopSequence: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var direction: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * Numeric seconds as a Double, stored separately from the waitingTime text.
             */
            override var waitingSeconds: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var waitingMinutes: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * Text form stored as received; it is not derived from the numeric fields here.
             */
            override var waitingTime: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var updateType: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * Hook state declared after the fields; initialized before any constructor body.
             */
            override var supdate: ((Any) -> Unit)? = null
            override var smutatingcount = 0

            /**
             * Nine parameters in declaration order; scopy relies on this order positionally.
             */
            constructor(routeId: Double, tripId: Double, stopId: Double, stopSequence: Double, direction: Double, waitingSeconds: Double, waitingMinutes: Double, waitingTime: String, updateType: String) {
                this.routeId = routeId
                this.tripId = tripId
                this.stopId = stopId
                this.stopSequence = stopSequence
                this.direction = direction
                this.waitingSeconds = waitingSeconds
                this.waitingMinutes = waitingMinutes
                this.waitingTime = waitingTime
                this.updateType = updateType
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Updates) return false
                // All nine fields must match.
                return this.routeId == other.routeId && this.tripId == other.tripId && this.stopId == other.stopId && this.stopSequence == other.stopSequence && this.direction == other.direction && this.waitingSeconds == other.waitingSeconds && this.waitingMinutes == other.waitingMinutes && this.waitingTime == other.waitingTime && this.updateType == other.updateType
            }

            override fun hashCode(): Int {
                var result = 1
                // Folds the nine fields in declaration order from a seed of 1.
                result = Hasher.combine(result, routeId)
                result = Hasher.combine(result, tripId)
                result = Hasher.combine(result, stopId)
                result = Hasher.combine(result, stopSequence)
                result = Hasher.combine(result, direction)
                result = Hasher.combine(result, waitingSeconds)
                result = Hasher.combine(result, waitingMinutes)
                result = Hasher.combine(result, waitingTime)
                result = Hasher.combine(result, updateType)
                return result
            }

            override fun scopy(): MutableStruct {
                // Positional copy matching the constructor's order.
                return Updates(routeId, tripId, stopId, stopSequence, direction, waitingSeconds, waitingMinutes, waitingTime, updateType)
            }

            /**
             * Raw values match property names one for one.
             */
            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                routeId("routeId"),
                tripId("tripId"),
                stopId("stopId"),
                stopSequence("stopSequence"),
                direction("direction"),
                waitingSeconds("waitingSeconds"),
                waitingMinutes("waitingMinutes"),
                waitingTime("waitingTime"),
                updateType("updateType");
            }

            constructor(from: Decoder) {
                // Every key is required; the first missing one throws.
                val container = from.container(keyedBy = CodingKeys::class)
                this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
                this.tripId = container.decode(Double::class, forKey = CodingKeys.tripId)
                this.stopId = container.decode(Double::class, forKey = CodingKeys.stopId)
                this.stopSequence = container.decode(Double::class, forKey = CodingKeys.stopSequence)
                this.direction = container.decode(Double::class, forKey = CodingKeys.direction)
                this.waitingSeconds = container.decode(Double::class, forKey = CodingKeys.waitingSeconds)
                this.waitingMinutes = container.decode(Double::class, forKey = CodingKeys.waitingMinutes)
                this.waitingTime = container.decode(String::class, forKey = CodingKeys.waitingTime)
                this.updateType = container.decode(String::class, forKey = CodingKeys.updateType)
            }

            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                // Writes the same nine keys the decoder reads.
                container.encode(routeId, forKey = CodingKeys.routeId)
                container.encode(tripId, forKey = CodingKeys.tripId)
                container.encode(stopId, forKey = CodingKeys.stopId)
                container.encode(stopSequence, forKey = CodingKeys.stopSequence)
                container.encode(direction, forKey = CodingKeys.direction)
                container.encode(waitingSeconds, forKey = CodingKeys.waitingSeconds)
                container.encode(waitingMinutes, forKey = CodingKeys.waitingMinutes)
                container.encode(waitingTime, forKey = CodingKeys.waitingTime)
                container.encode(updateType, forKey = CodingKeys.updateType)
            }

            companion object: DecodableCompanion<Updates> {
                /**
                 * Decoding entry used for each updates element.
                 */
                override fun init(from: Decoder): Updates {
                    return Updates(from)
                }

                private fun CodingKeys(rawValue: String): CodingKeys? {
                    // Maps the nine raw strings; anything else yields null.
                    return when (rawValue) {
                        "routeId" -> CodingKeys.routeId
                        "tripId" -> CodingKeys.tripId
                        "stopId" -> CodingKeys.stopId
                        "stopSequence" -> CodingKeys.stopSequence
                        "direction" -> CodingKeys.direction
                        "waitingSeconds" -> CodingKeys.waitingSeconds
                        "waitingMinutes" -> CodingKeys.waitingMinutes
                        "waitingTime" -> CodingKeys.waitingTime
                        "updateType" -> CodingKeys.updateType
                        else -> null
                    }
                }
            }
        }
    }

    // Nested alert result types with their decoding, encoding and copy-on-write handling.
class GetGeneralAlertsOutputType: Codable, MutableStruct {

    /**
     * Unlike most CodingKeys in this file, this enum is not private, so code outside the class can
     * name CodingKeys.alerts.
     */
    enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        alerts("alerts");
    }

    /**
     * Null until an sref call attaches a write-back closure.
     */
    override var supdate: ((Any) -> Unit)? = null

    /**
     * Counter for the MutableStruct hooks, starting at zero.
     */
    override var smutatingcount: Int = 0

    /**
     * Runs the alerts setter; the declared initializer ran first, so the field briefly held an
     * empty array before this assignment.
     */
    constructor(alerts: Array<Alerts>) {
        this.alerts = alerts
    }

    /**
     * Has an empty default, so the field is initialized before any constructor body runs.
     */
    internal var alerts: Array<Alerts> = Array()
        // Changes made through the returned reference are written back here.
        get() = field.sref({ this.alerts = it })
        set(newValue) {
            // The sref result is taken before willmutate, so the hooks bracket only the write.
            val newAlerts = newValue.sref()
            willmutate()
            field = newAlerts
            didmutate()
        }

    constructor(from: Decoder) {
        // Opens the top-level object; the alerts array is required.
        val container_ = from.container(keyedBy = CodingKeys::class)
        // Local accumulator filled from the nested container before the property is set once.
        var alerts: Array<Alerts> = Array()
        var alertsContainer = container_.nestedUnkeyedContainer(forKey = CodingKeys.alerts)
        // One decode per alert group; an empty array gives an empty list.
        while (!alertsContainer.isAtEnd) {
            alerts.append(alertsContainer.decode(Alerts::class))
        }
        // Single assignment through the setter.
        this.alerts = alerts
    }
    override fun encode(to: Encoder) {
        // Writes the alerts array; each group encodes its own data list.
        var container = to.container(keyedBy = CodingKeys::class)
        container.encode(this.alerts, forKey = CodingKeys.alerts)
    }

    /**
     * The copy is built through the constructor and so goes through the alerts setter like any
     * other assignment.
     */
    override fun scopy(): MutableStruct = GetGeneralAlertsOutputType(this.alerts)
    override fun equals(other: Any?): Boolean {
        if (other !is GetGeneralAlertsOutputType) return false
        // Equal when the two alerts arrays are equal at every level.
        return (this.alerts == other.alerts)
    }
    override fun hashCode(): Int {
        var result = 1
        // Seed 1 combined with alerts.
        result = Hasher.combine(result, this.alerts)
        return result
    }

    /**
     * One group of alert messages with an optional typeId and type and a required data list.
     */
    class Alerts: Codable, MutableStruct {

        /**
         * Null until an sref call attaches a write-back closure.
         */
        override var supdate: ((Any) -> Unit)? = null

        override var smutatingcount: Int = 0

        /**
         * typeId and type default to null; data has no default and must be given.
         */
        constructor(typeId: String? = null, type: String? = null, data: Array<Data>) {
            this.typeId = typeId
            this.type = type
            this.data = data
        }
        /**
         * data_ carries the raw value data; the other two constants use their own names.
         */
        private enum class CodingKeys(override val rawValue: String, unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            typeId("typeId"),
            type("type"),
            data_("data");
        }

        /**
         * Optional; the setter hooks run even when null is assigned.
         */
        internal var typeId: String? = null
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Optional text; null values are omitted on encode.
         */
        internal var type: String? = null
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Has an empty default, so the field exists before the constructor runs its setter.
         */
        internal var data: Array<Data> = Array()
            // Changes made through the returned reference are written back here.
            get() = field.sref({ this.data = it })
            set(newValue) {
                // The sref result is taken before the hooks run.
                val newData = newValue.sref()
                willmutate()
                field = newData
                didmutate()
            }

        constructor(from: Decoder) {
            // Opens the keyed container for one group.
            val container_ = from.container(keyedBy = CodingKeys::class)
            // decodeIfPresent already yields null when typeId is absent; the trailing elvis leaves
            // that null unchanged.
            this.typeId = container_.decodeIfPresent(String::class, forKey = CodingKeys.typeId) ?: null
            this.type = container_.decodeIfPresent(String::class, forKey = CodingKeys.type) ?: null
            // Local list filled from the nested data array.
            var data: Array<Data> = Array()
            // data is required: a missing key throws, while an empty array gives a group with no
            // messages.
            var dataContainer = container_.nestedUnkeyedContainer(forKey = CodingKeys.data_)
            while (!dataContainer.isAtEnd) {
                data.append(dataContainer.decode(Data::class))
            }
            // Single assignment through the setter.
            this.data = data
        }
        override fun encode(to: Encoder) {
            var container = to.container(keyedBy = CodingKeys::class)
            // A null typeId or type is left out of the JSON rather than written as null.
            container.encodeIfPresent(this.typeId, forKey = CodingKeys.typeId)
            container.encodeIfPresent(this.type, forKey = CodingKeys.type)
            // data is always written, even when it is empty.
            container.encode(this.data, forKey = CodingKeys.data_)
        }

        /**
         * Positional copy in constructor order: typeId, type, data.
         */
        override fun scopy(): MutableStruct = Alerts(this.typeId, this.type, this.data)
        override fun equals(other: Any?): Boolean {
            if (other !is Alerts) return false
            // All three fields must match, with nulls equal to nulls.
            return (this.typeId == other.typeId && this.type == other.type && this.data == other.data)
        }
        override fun hashCode(): Int {
            var result = 1
            // Folds typeId, type and data in that order from a seed of 1.
            result = Hasher.combine(result, this.typeId)
            result = Hasher.combine(result, this.type)
            result = Hasher.combine(result, this.data)
            return result
        }

        /**
         * A single message: five optional text fields and a required expired flag.
         */
        class Data: Codable, MutableStruct {

            override var supdate: ((Any) -> Unit)? = null

            override var smutatingcount: Int = 0

            /**
             * expired comes last and has no default, so a caller that omits some optional strings
             * must pass expired by name.
             */
            constructor(messageId: String? = null, title: String? = null, desc: String? = null, expiryDate: String? = null, location: String? = null, expired: Boolean) {
                this.messageId = messageId
                this.title = title
                this.desc = desc
                this.expiryDate = expiryDate
                this.location = location
                this.expired = expired
            }
            /**
             * Raw values match property names one for one.
             */
            private enum class CodingKeys(override val rawValue: String, unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                messageId("messageId"),
                title("title"),
                desc("desc"),
                expiryDate("expiryDate"),
                location("location"),
                expired("expired");
            }

            /**
             * Optional; decoded with decodeIfPresent and written with encodeIfPresent.
             */
            internal var messageId: String? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            internal var title: String? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * Optional text; absent keys decode as null.
             */
            internal var desc: String? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * Held as text and not parsed as a date here.
             */
            internal var expiryDate: String? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            internal var location: String? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * The false default is only an initial value; every constructor overwrites it.
             */
            internal var expired: Boolean = false
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            constructor(from: Decoder) {
                // Opens the keyed container for one message.
                val container_ = from.container(keyedBy = CodingKeys::class)
                this.messageId = container_.decodeIfPresent(String::class, forKey = CodingKeys.messageId) ?: null
                this.title = container_.decodeIfPresent(String::class, forKey = CodingKeys.title) ?: null
                this.desc = container_.decodeIfPresent(String::class, forKey = CodingKeys.desc) ?: null
                this.expiryDate = container_.decodeIfPresent(String::class, forKey = CodingKeys.expiryDate) ?: null
                this.location = container_.decodeIfPresent(String::class, forKey = CodingKeys.location) ?: null
                // expired is required and must be a JSON boolean; a missing key throws even when
                // every optional field is present.
                this.expired = container_.decode(Boolean::class, forKey = CodingKeys.expired)
            }
            override fun encode(to: Encoder) {
                var container = to.container(keyedBy = CodingKeys::class)
                // Each null string is left out of the JSON.
                container.encodeIfPresent(this.messageId, forKey = CodingKeys.messageId)
                container.encodeIfPresent(this.title, forKey = CodingKeys.title)
                container.encodeIfPresent(this.desc, forKey = CodingKeys.desc)
                container.encodeIfPresent(this.expiryDate, forKey = CodingKeys.expiryDate)
                container.encodeIfPresent(this.location, forKey = CodingKeys.location)
                // expired is always written.
                container.encode(this.expired, forKey = CodingKeys.expired)
            }

            /**
             * Positional copy in constructor order, expired last.
             */
            override fun scopy(): MutableStruct = Data(this.messageId, this.title, this.desc, this.expiryDate, this.location, this.expired)
            override fun equals(other: Any?): Boolean {
                if (other !is Data) return false
                // All six fields must match.
                return (this.messageId == other.messageId && this.title == other.title && this.desc == other.desc && this.expiryDate == other.expiryDate && this.location == other.location && this.expired == other.expired)
            }
            override fun hashCode(): Int {
                var result = 1
                // Folds the six fields in declaration order from a seed of 1.
                result = Hasher.combine(result, this.messageId)
                result = Hasher.combine(result, this.title)
                result = Hasher.combine(result, this.desc)
                result = Hasher.combine(result, this.expiryDate)
                result = Hasher.combine(result, this.location)
                result = Hasher.combine(result, this.expired)
                return result
            }

            companion object: DecodableCompanion<Data> {
                /**
                 * Decoding entry used for each data element.
                 */
                override fun init(from: Decoder): Data = Data(from)

                private fun CodingKeys(rawValue: String): CodingKeys? {
                    // Maps the six known strings; anything else yields null.
                    return when (rawValue) {
                        "messageId" -> CodingKeys.messageId
                        "title" -> CodingKeys.title
                        "desc" -> CodingKeys.desc
                        "expiryDate" -> CodingKeys.expiryDate
                        "location" -> CodingKeys.location
                        "expired" -> CodingKeys.expired
                        else -> null
                    }
                }
            }
        }

        companion object: DecodableCompanion<Alerts> {
            /**
             * Decoding entry used for each alert group.
             */
            override fun init(from: Decoder): Alerts = Alerts(from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // Maps the wire key data to the constant data_.
                return when (rawValue) {
                    "typeId" -> CodingKeys.typeId
                    "type" -> CodingKeys.type
                    "data" -> CodingKeys.data_
                    else -> null
                }
            }
        }
    }

    companion object: DecodableCompanion<GetGeneralAlertsOutputType> {
        /**
         * Decoding entry for the general-alerts reply.
         */
        override fun init(from: Decoder): GetGeneralAlertsOutputType = GetGeneralAlertsOutputType(from)

        private fun CodingKeys(rawValue: String): CodingKeys? {
            // alerts is the only recognized key.
            return when (rawValue) {
                "alerts" -> CodingKeys.alerts
                else -> null
            }
        }
    }
}

    /**
     * Request type for getRouteShapes: routeId, direction and serviceId, all required.
     */
    class GetRouteShapesInputType: Codable, MutableStruct {
        /**
         * Required Double; the setter brackets changes with the hooks.
         */
        internal var routeId: Double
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
        /**
         * Required here, as in the stops and stop-times requests.
         */
        internal var serviceId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Hook state initialized before the constructor body.
         */
        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        /**
         * All three assignments run the setters.
         */
        constructor(routeId: Double, direction: Double, serviceId: Double) {
            this.routeId = routeId
            this.direction = direction
            this.serviceId = serviceId
        }

        /**
         * Positional copy in constructor order.
         */
        override fun scopy(): MutableStruct = GetRouteShapesInputType(routeId, direction, serviceId)

        /**
         * Not private, unlike most CodingKeys here; the raw values match the property names.
         */
        enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeId("routeId"),
            direction("direction"),
            serviceId("serviceId");
        }
        constructor(from: Decoder) {
            // All three keys are required; the first missing one throws.
            val container = from.container(keyedBy = CodingKeys::class)
            routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
            direction = container.decode(Double::class, forKey = CodingKeys.direction)
            serviceId = container.decode(Double::class, forKey = CodingKeys.serviceId)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Writes the three keys the decoder reads.
            container.encode(routeId, forKey = CodingKeys.routeId)
            container.encode(direction, forKey = CodingKeys.direction)
            container.encode(serviceId, forKey = CodingKeys.serviceId)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetRouteShapesInputType) return false
            // All three fields must match.
            return routeId == other.routeId && direction == other.direction && serviceId == other.serviceId
        }

        override fun hashCode(): Int {
            // Folds the three fields in declaration order.
            var result = 1
            result = Hasher.combine(result, routeId)
            result = Hasher.combine(result, direction)
            result = Hasher.combine(result, serviceId)
            return result
        }

        companion object: DecodableCompanion<GetRouteShapesInputType> {
            /**
             * Decoding entry for this request type.
             */
            override fun init(from: Decoder): GetRouteShapesInputType {
                return GetRouteShapesInputType(from)
            }

            // Maps a raw key string to its coding key, or null when the key is unknown.
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "routeId" -> CodingKeys.routeId
                    "direction" -> CodingKeys.direction
                    "serviceId" -> CodingKeys.serviceId
                    else -> null
                }
            }
        }
    }

    /**
     * Reply type of getRouteShapes: shapes, each with route and shape ids and a list of Shapes_2
     * points.
     */
    class GetRouteShapesOutputType: MutableStruct, Codable {
        /**
         * Private backing store with no initializer; the shapes property reads and writes it
         * explicitly.
         */
        private var shapesValue: skip.lib.Array<Shapes>
        /**
         * The getter calls sref on the backing store with a closure that assigns back through this
         * setter.
         */
        internal var shapes: skip.lib.Array<Shapes>
            get() = shapesValue.sref({ this.shapes = it })
            set(newValue) {
                // The setter writes the backing store between the two hooks.
                willmutate()
                shapesValue = newValue.sref()
                didmutate()
            }

        /**
         * Null until an sref call attaches a write-back closure.
         */
        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0
        
        /**
         * One shape: routeId and shapeId as Doubles plus a list of Shapes_2 points.
         */
        class Shapes: MutableStruct, Codable {
            /**
             * Backing for routeId with a 0.0 default, so the field exists before the constructor's
             * setter call assigns the real value.
             */
            private var routeIdValue: Double = 0.0
            internal var routeId: Double
                get() = routeIdValue
                set(newValue) {
                    willmutate()
                    routeIdValue = newValue
                    didmutate()
                }
            /**
             * Same default-backed pattern as routeId.
             */
            private var shapeIdValue: Double = 0.0
            internal var shapeId: Double
                get() = shapeIdValue
                set(newValue) {
                    willmutate()
                    shapeIdValue = newValue
                    didmutate()
                }
            /**
             * No default here, so every constructor must assign this directly before anything
             * else.
             */
            private var shapesValue: skip.lib.Array<Shapes_2>
            /**
             * Public view of shapesValue; reads go through sref with write-back into this setter.
             */
            internal var shapes: skip.lib.Array<Shapes_2>
                get() = shapesValue.sref({ this.shapes = it })
                set(newValue) {
                    willmutate()
                    shapesValue = newValue.sref()
                    didmutate()
                }

            /**
             * Hook state initialized before the constructor body.
             */
            override var supdate: ((Any) -> Unit)? = null
            override var smutatingcount = 0
            
            /**
             * shapesValue is assigned directly first because it has no initializer; the later
             * this.shapes assignment then runs the setter with its sref and hooks, storing the
             * list a second time.
             */
            constructor(routeId: Double, shapeId: Double, shapes: skip.lib.Array<Shapes_2>) {
                this.shapesValue = shapes
                this.routeId = routeId
                this.shapeId = shapeId
                this.shapes = shapes
            }
            
            /**
             * One point: id, lat, lon, sequence and distance, all required Doubles;
             * Identifiable<Double> uses id.
             */
            class Shapes_2: MutableStruct, Codable, Identifiable<Double> {
                /**
                 * Each field pairs a private backing value with a 0.0 default and a public
                 * property whose setter runs the hooks.
                 */
                private var idValue: Double = 0.0
                override var id: Double
                    get() = idValue
                    set(newValue) {
                        willmutate()
                        idValue = newValue
                        didmutate()
                    }
                private var latValue: Double = 0.0
                internal var lat: Double
                    get() = latValue
                    set(newValue) {
                        willmutate()
                        latValue = newValue
                        didmutate()
                    }
                private var lonValue: Double = 0.0
                internal var lon: Double
                    get() = lonValue
                    set(newValue) {
                        willmutate()
                        lonValue = newValue
                        didmutate()
                    }
                /**
                 * Stored as received; points are not sorted by it here, so list order is the JSON
                 * order.
                 */
                private var sequenceValue: Double = 0.0
                internal var sequence: Double
                    get() = sequenceValue
                    set(newValue) {
                        willmutate()
                        sequenceValue = newValue
                        didmutate()
                    }
                /**
                 * A Double as received; nothing here checks or converts it.
                 */
                private var distanceValue: Double = 0.0
                internal var distance: Double
                    get() = distanceValue
                    set(newValue) {
                        willmutate()
                        distanceValue = newValue
                        didmutate()
                    }

                /**
                 * Null until an sref call attaches a write-back closure.
                 */
                override var supdate: ((Any) -> Unit)? = null
                override var smutatingcount = 0
                
                /**
                 * Each assignment runs a setter, so the hooks fire five times during construction.
                 */
                constructor(id: Double, lat: Double, lon: Double, sequence: Double, distance: Double) {
                    this.id = id
                    this.lat = lat
                    this.lon = lon
                    this.sequence = sequence
                    this.distance = distance
                }

                /**
                 * Positional copy in constructor order.
                 */
                override fun scopy(): MutableStruct = Shapes_2(id, lat, lon, sequence, distance)

                override fun hashCode(): Int {
                    var result = 1
                    // Folds the five fields in declaration order from a seed of 1.
                    result = Hasher.combine(result, id)
                    result = Hasher.combine(result, lat)
                    result = Hasher.combine(result, lon)
                    result = Hasher.combine(result, sequence)
                    result = Hasher.combine(result, distance)
                    return result
                }

                override fun equals(other: Any?): Boolean {
                    if (other !is Shapes_2) {
                        return false
                    }
                    // All five fields must match, not only the Identifiable id.
                    return id == other.id && lat == other.lat && lon == other.lon && sequence == other.sequence && distance == other.distance
                }

                override fun encode(to: Encoder) {
                    val container = to.container(keyedBy = CodingKeys::class)
                    // Writes the same five keys the decoder reads.
                    container.encode(id, forKey = CodingKeys.id)
                    container.encode(lat, forKey = CodingKeys.lat)
                    container.encode(lon, forKey = CodingKeys.lon)
                    container.encode(sequence, forKey = CodingKeys.sequence)
                    container.encode(distance, forKey = CodingKeys.distance)
                }

                constructor(from: Decoder) {
                    // All five keys are required.
                    val container = from.container(keyedBy = CodingKeys::class)
                    this.id = container.decode(Double::class, forKey = CodingKeys.id)
                    this.lat = container.decode(Double::class, forKey = CodingKeys.lat)
                    this.lon = container.decode(Double::class, forKey = CodingKeys.lon)
                    this.sequence = container.decode(Double::class, forKey = CodingKeys.sequence)
                    this.distance = container.decode(Double::class, forKey = CodingKeys.distance)
                }

                companion object: DecodableCompanion<Shapes_2> {
                    /**
                     * Decoding entry used for each point.
                     */
                    override fun init(from: Decoder): Shapes_2 = Shapes_2(from = from)

                    private fun CodingKeys(rawValue: String): CodingKeys? {
                        // when is used as a statement with a return in each branch; else returns
                        // null for unknown keys.
                        when (rawValue) {
                            "id" -> return CodingKeys.id
                            "lat" -> return CodingKeys.lat
                            "lon" -> return CodingKeys.lon
                            "distance" -> return CodingKeys.distance
                            "sequence" -> return CodingKeys.sequence
                            else -> return null
                        }
                    }
                }

                /**
                 * Raw values match property names one for one.
                 */
                private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                    id("id"),
                    lat("lat"),
                    lon("lon"),
                    sequence("sequence"),
                    distance("distance");
                }
            }
            
            /**
             * Positional copy; the constructor then writes shapes twice as described there.
             */
            override fun scopy(): MutableStruct = Shapes(routeId, shapeId, shapes)

            override fun hashCode(): Int {
                var result: Int = 1
                // Folds routeId, shapeId and the points list from a seed of 1.
                result = Hasher.combine(result, routeId)
                result = Hasher.combine(result, shapeId)
                result = Hasher.combine(result, shapes)
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Shapes) {
                    return false
                }
                // All three fields must match, with the points compared in order.
                return routeId == other.routeId && shapeId == other.shapeId && shapes == other.shapes
            }

            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                // Writes the two ids and then the points array.
                container.encode(routeId, forKey = CodingKeys.routeId)
                container.encode(shapeId, forKey = CodingKeys.shapeId)
                container.encode(shapes, forKey = CodingKeys.shapes)
            }

            constructor(from: Decoder) {
                // routeId and shapeId are read first and are both required.
                val container = from.container(keyedBy = CodingKeys::class)
                this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
                this.shapeId = container.decode(Double::class, forKey = CodingKeys.shapeId)
                // Decodes the nested unkeyed list element by element
                val shapes = container.decode(skip.lib.Array::class, elementType = Shapes_2::class, forKey = CodingKeys.shapes)
                // The backing store is assigned directly first to satisfy initialization, then the
                // setter runs on the same array.
                this.shapesValue = shapes
                this.shapes = shapes
            }

            companion object: DecodableCompanion<Shapes> {
                /**
                 * Decoding entry used for each shape.
                 */
                override fun init(from: Decoder): Shapes = Shapes(from = from)

                private fun CodingKeys(rawValue: String): CodingKeys? {
                    // Maps the three known strings; anything else yields null.
                    when (rawValue) {
                        "routeId" -> return CodingKeys.routeId
                        "shapeId" -> return CodingKeys.shapeId
                        "shapes" -> return CodingKeys.shapes
                        else -> return null
                    }
                }
            }

            /**
             * Raw values match property names.
             */
            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                routeId("routeId"),
                shapeId("shapeId"),
                shapes("shapes");
            }
        }
        
        /**
         * Same two-step assignment as in Shapes: a direct write to shapesValue, then the setter.
         */
        constructor(shapes: skip.lib.Array<Shapes>) {
            this.shapesValue = shapes
            this.shapes = shapes
        }
        
        /**
         * Copy passes the current shapes to the constructor.
         */
        override fun scopy(): MutableStruct = GetRouteShapesOutputType(shapes)

        override fun hashCode(): Int {
            var result: Int = 1
            // Seed 1 combined with shapes.
            result = Hasher.combine(result, shapes)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetRouteShapesOutputType) {
                return false
            }
            // Equal when the shape lists are equal at every level.
            return shapes == other.shapes
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Writes the single shapes key.
            container.encode(shapes, forKey = CodingKeys.shapes)
        }

        constructor(from: Decoder) {
            // Opens the top-level object; a missing shapes key throws.
            val container = from.container(keyedBy = CodingKeys::class)
            // Decodes the nested unkeyed list element by element
            val shapes = container.decode(skip.lib.Array::class, elementType = Shapes::class, forKey = CodingKeys.shapes)
            // Backing store first, then the setter on the same array.
            this.shapesValue = shapes
            this.shapes = shapes
        }

        companion object: DecodableCompanion<GetRouteShapesOutputType> {
            /**
             * Decoding entry for the whole shapes reply.
             */
            override fun init(from: Decoder): GetRouteShapesOutputType = GetRouteShapesOutputType(from = from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // shapes is the only recognized key.
                when (rawValue) {
                    "shapes" -> return CodingKeys.shapes
                    else -> return null
                }
            }
        }

        /**
         * Single wire key shapes.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            shapes("shapes");
        }
    }

    /**
     * Request type for getRoutes with an optional routeType list.
     */
    class GetRoutesInputType: Codable, MutableStruct {
        // Value semantics: reads hand out a copy-on-write reference that writes back into this struct.
        internal var routeType: Array<Double>? = null
            get() = field.sref({ this.routeType = it })
            set(newValue) {
                // Shadows newValue with its sref result; a null passes straight through.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }
        
        /**
         * routeType defaults to null, so a request built with no argument carries no routeType
         * key.
         */
        @Suppress("CONFLICTING_OVERLOADS")
        constructor(routeType: Array<Double>? = null) {
            this.routeType = routeType
        }
        
        /**
         * Null until an sref call attaches a write-back closure.
         */
        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0
        /**
         * Copy passes the current list, or null, to the constructor.
         */
        override fun scopy(): MutableStruct = GetRoutesInputType(routeType)
        
        override fun hashCode(): Int {
            var result = 1
            // Seed 1 combined with routeType, which may be null.
            result = Hasher.combine(result, routeType)
            return result
        }
        
        override fun equals(other: Any?): Boolean {
            if (other !is GetRoutesInputType) return false
            // Equal when both lists are equal or both are null.
            return this.routeType == other.routeType
        }
        
        /**
         * Unlike the other CodingKeys, this enum takes no constructor argument; rawValue is
         * computed by a when over its one constant.
         */
        private enum class CodingKeys: CodingKey, RawRepresentable<String> {
            routeType;
            
            /**
             * Computed on each access rather than stored.
             */
            override val rawValue: String
                get() {
                    // The when is exhaustive over the enum, so adding a constant without a branch
                    // stops compilation.
                    return when (this) {
                        routeType -> "routeType"
                    }
                }
        }
        
        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Omitted entirely when routeType is null; an empty list is still written as an empty
            // array.
            container.encodeIfPresent(routeType, forKey = CodingKeys.routeType)
        }
        
        constructor(from: Decoder) {
            // Opens the keyed container; no key is required.
            val container = from.container(keyedBy = CodingKeys::class)
            // Decodes an optional array of Doubles; a missing key gives null rather than an empty
            // array.
            this.routeType = container.decodeIfPresent(Array::class, elementType = Double::class, forKey = CodingKeys.routeType)
        }
        
        companion object: DecodableCompanion<GetRoutesInputType> {
            /**
             * Decoding entry for this request type.
             */
            override fun init(from: Decoder): GetRoutesInputType = GetRoutesInputType(from = from)
            
            private fun CodingKeys(rawValue: String): CodingKeys? {
                // routeType is the only recognized key.
                return when (rawValue) {
                    "routeType" -> CodingKeys.routeType
                    else -> null
                }
            }
        }
    }

    /**
     * Reply type of getRoutes: a routes list describing each route.
     */
    class GetRoutesOutputType: Codable, skip.lib.MutableStruct {

        /**
         * Array field whose getter returns an sref result with write-back into this setter.
         */
        internal var routes: skip.lib.Array<Routes>
            get() = field.sref({ this.routes = it })
            set(newValue) {
                // Shadows newValue with its sref result before the hooks run.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Hook state initialized before the constructor body.
         */
        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null

        /**
         * Runs the setter, so construction applies sref too.
         */
        constructor(routes: skip.lib.Array<Routes>) {
            this.routes = routes
        }

        constructor(from: Decoder) {
            // Opens the top-level object.
            val container = from.container(keyedBy = CodingKeys::class)
            // Decodes the routes array in one call with its element type given, instead of the
            // manual loop other replies use; a missing key still throws.
            this.routes = container.decode(Array::class, elementType = Routes::class, forKey = CodingKeys.routes)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Writes the whole routes array.
            container.encode(routes, forKey = CodingKeys.routes)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetRoutesOutputType) return false
            // Equal when the routes arrays match element by element.
            return this.routes == other.routes
        }

        override fun hashCode(): Int {
            var result = 1
            // Seed 1 combined with routes.
            result = Hasher.combine(result, routes)
            return result
        }

        override fun scopy(): skip.lib.MutableStruct {
            // Copy passes the current array to the constructor.
            return GetRoutesOutputType(routes)
        }

        /**
         * Single wire key routes.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): skip.lib.CodingKey, skip.lib.RawRepresentable<String> {
            routes("routes");
        }

        companion object: skip.lib.DecodableCompanion<GetRoutesOutputType> {
            /**
             * Decoding entry for the whole routes reply.
             */
            override fun init(from: Decoder): GetRoutesOutputType = GetRoutesOutputType(from = from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // routes is the only recognized key.
                return when (rawValue) {
                    "routes" -> CodingKeys.routes
                    else -> null
                }
            }
        }

        /**
         * One route: id, names, url, colors, numeric type and direction names; description is the
         * only optional field.
         */
        class Routes: Identifiable<Double>, Codable, skip.lib.MutableStruct {

            /**
             * Identity reported through Identifiable; the setter runs the hooks.
             */
            override var id: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * Required text; the getter is a plain field read.
             */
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

            /**
             * Optional, stored under the raw key description through the constant description_.
             */
            internal var description: String? = null
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * A plain String, not parsed as a URL.
             */
            internal var url: String
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * Text as received; it is not validated or turned into a color value here.
             */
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

            /**
             * Numeric type held as a Double; nothing here maps it to a name.
             */
            internal var type: Double
                get() = field
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * A list of strings, so the getter uses sref with write-back like the other array
             * fields.
             */
            internal var directionNames: skip.lib.Array<String>
                get() = field.sref({ this.directionNames = it })
                set(newValue) {
                    // Shadows newValue with its sref result before the hooks run.
                    @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * Hook state initialized before the constructor body.
             */
            override var smutatingcount = 0
            override var supdate: ((Any) -> Unit)? = null

            /**
             * description defaults to null; every other parameter is required.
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

            constructor(from: Decoder) {
                // Keyed container over the nine route keys.
                var container = from.container(keyedBy = CodingKeys::class)
                this.id = container.decode(Double::class, forKey = CodingKeys.id)
                this.shortName = container.decode(String::class, forKey = CodingKeys.shortName)
                this.longName = container.decode(String::class, forKey = CodingKeys.longName)
                // Absent or null description decodes as null instead of throwing.
                this.description = container.decodeIfPresent(String::class, forKey = CodingKeys.description_)
                this.url = container.decode(String::class, forKey = CodingKeys.url)
                this.color = container.decode(String::class, forKey = CodingKeys.color)
                this.textColor = container.decode(String::class, forKey = CodingKeys.textColor)
                this.type = container.decode(Double::class, forKey = CodingKeys.type)
                // Decodes directionNames as an array of strings in one call; the key is required.
                this.directionNames = container.decode(Array::class, elementType = String::class, forKey = CodingKeys.directionNames)
            }

            override fun encode(to: Encoder) {
                // Writes the same keys the decoder reads.
                var container = to.container(keyedBy = CodingKeys::class)
                container.encode(id, forKey = CodingKeys.id)
                container.encode(shortName, forKey = CodingKeys.shortName)
                container.encode(longName, forKey = CodingKeys.longName)
                // description is written only when non-null.
                container.encodeIfPresent(description, forKey = CodingKeys.description_)
                container.encode(url, forKey = CodingKeys.url)
                container.encode(color, forKey = CodingKeys.color)
                container.encode(textColor, forKey = CodingKeys.textColor)
                container.encode(type, forKey = CodingKeys.type)
                container.encode(directionNames, forKey = CodingKeys.directionNames)
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Routes) return false
                // All nine fields must match, including the full directionNames list.
                return this.id == other.id && this.shortName == other.shortName && this.longName == other.longName && this.description == other.description && this.url == other.url && this.color == other.color && this.textColor == other.textColor && this.type == other.type && this.directionNames == other.directionNames
            }

            override fun hashCode(): Int {
                var result = 1
                // Folds the nine fields in declaration order from a seed of 1.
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

            override fun scopy(): skip.lib.MutableStruct {
                // Positional copy in constructor order.
                return Routes(id, shortName, longName, description, url, color, textColor, type, directionNames)
            }

            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): skip.lib.CodingKey, skip.lib.RawRepresentable<String> {
                id("id"),
                shortName("shortName"),
                longName("longName"),
                /**
                 * The Kotlin name is description_ while the raw value is description.
                 */
                description_("description"),
                url("url"),
                color("color"),
                textColor("textColor"),
                type("type"),
                directionNames("directionNames");
            }

            companion object: skip.lib.DecodableCompanion<Routes> {
                /**
                 * Decoding entry used for each routes element.
                 */
                override fun init(from: Decoder): Routes = Routes(from = from)

                private fun CodingKeys(rawValue: String): CodingKeys? {
                    // Maps description to description_; unknown strings yield null.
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

    /**
     * Request type for getStopTimesForStop with four required numeric fields.
     */
    class GetStopTimesForStopInputType: Codable, MutableStruct {
        // Each setter brackets the change with willmutate/didmutate for mutation tracking
        internal var routeId: Double = 0.0
            set(newValue) {
                // The 0.0 default is only an initial value; every constructor assigns the field.
                willmutate()
                field = newValue
                didmutate()
            }
        internal var direction: Double = 0.0
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        internal var serviceId: Double = 0.0
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        /**
         * Required like the other three; it also has a 0.0 starting value.
         */
        internal var stopId: Double = 0.0
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        /**
         * Hook state initialized before the constructor body.
         */
        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null

        /**
         * All four assignments run the setters.
         */
        constructor(routeId: Double, direction: Double, serviceId: Double, stopId: Double) {
            this.routeId = routeId
            this.direction = direction
            this.serviceId = serviceId
            this.stopId = stopId
        }

        /**
         * Overrides didmutate only to call the inherited implementation, so the hook behaves as in
         * the other types.
         */
        override fun didmutate() {
            super.didmutate()
        }

        constructor(from: Decoder) {
            // All four keys are required; the first missing one throws.
            val container = from.container(keyedBy = CodingKeys::class)
            routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
            direction = container.decode(Double::class, forKey = CodingKeys.direction)
            serviceId = container.decode(Double::class, forKey = CodingKeys.serviceId)
            stopId = container.decode(Double::class, forKey = CodingKeys.stopId)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Writes the four keys the decoder reads.
            container.encode(routeId, forKey = CodingKeys.routeId)
            container.encode(direction, forKey = CodingKeys.direction)
            container.encode(serviceId, forKey = CodingKeys.serviceId)
            container.encode(stopId, forKey = CodingKeys.stopId)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetStopTimesForStopInputType) {
                return false
            }
            // All four fields must match.
            return this.routeId == other.routeId && this.direction == other.direction && this.serviceId == other.serviceId && this.stopId == other.stopId
        }

        override fun hashCode(): Int {
            var result = 1
            // Folds the four fields in declaration order from a seed of 1.
            result = Hasher.combine(result, routeId)
            result = Hasher.combine(result, direction)
            result = Hasher.combine(result, serviceId)
            result = Hasher.combine(result, stopId)
            return result
        }

        override fun scopy(): MutableStruct {
            // Named copy of the four current values.
            return GetStopTimesForStopInputType(routeId = routeId, direction = direction, serviceId = serviceId, stopId = stopId)
        }

        /**
         * Like didmutate above, this only forwards to the inherited hook.
         */
        override fun willmutate() {
            super.willmutate()
        }

        /**
         * Raw values match the property names.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeId("routeId"),
            direction("direction"),
            serviceId("serviceId"),
            stopId("stopId");
        }

        companion object: DecodableCompanion<GetStopTimesForStopInputType> {
            /**
             * Decoding entry for this request type.
             */
            override fun init(from: Decoder): GetStopTimesForStopInputType {
                return GetStopTimesForStopInputType(from)
            }

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // Maps the four known strings; others yield null.
                return when (rawValue) {
                    "routeId" -> CodingKeys.routeId
                    "direction" -> CodingKeys.direction
                    "serviceId" -> CodingKeys.serviceId
                    "stopId" -> CodingKeys.stopId
                    else -> null
                }
            }
        }
    }

	/**
	 * Reply type of getStopTimesForStop: a directionName and a stopTimes list, each entry
	 * embedding its full Stop.
	 */
	class GetStopTimesForStopOutputType: Codable, MutableStruct {
		/**
		 * One scheduled call: trip id, arrival time text, stop id, sequence, distance and the
		 * nested Stop.
		 */
		class StopTimes: Codable, MutableStruct {
			/**
			 * Stop details nested in each StopTimes; the same four fields as the Stops types, but
			 * its own class.
			 */
			class Stop: Codable, Identifiable<Double>, MutableStruct {
				/**
				 * Identity reported through Identifiable; the setter runs the hooks.
				 */
				override var id: Double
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
				internal var name: String
					set(newValue) {
						willmutate()
						field = newValue
						didmutate()
					}

				/**
				 * name_ carries the raw value name.
				 */
				private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
					id("id"),
					name_("name"),
					lat("lat"),
					lon("lon");
				}

				/**
				 * Hook state initialized before the constructor body.
				 */
				override var supdate: ((Any) -> Unit)? = null
				override var smutatingcount = 0

				/**
				 * The four assignments run their setters.
				 */
				constructor(id: Double, name: String, lat: Double, lon: Double) {
					this.id = id
					this.name = name
					this.lat = lat
					this.lon = lon
				}

				@Suppress("NAME_SHADOWING") constructor(from: Decoder) {
					// Keyed container over the four stop keys.
					val container = from.container(keyedBy = CodingKeys::class)
					// Uses the named type argument, the same call as the positional form used
					// elsewhere.
					this.id = container.decode(type = Double::class, forKey = CodingKeys.id)
					this.name = container.decode(type = String::class, forKey = CodingKeys.name_)
					this.lat = container.decode(type = Double::class, forKey = CodingKeys.lat)
					this.lon = container.decode(type = Double::class, forKey = CodingKeys.lon)
				}
				override fun encode(to: Encoder) {
					// Writes the same four keys, with name written through name_.
					val container = to.container(keyedBy = CodingKeys::class)
					container.encode(id, forKey = CodingKeys.id)
					container.encode(name, forKey = CodingKeys.name_)
					container.encode(lat, forKey = CodingKeys.lat)
					container.encode(lon, forKey = CodingKeys.lon)
				}

				override fun equals(other: Any?): Boolean {
					// For an object that is not a Stop the result comes from super.equals; for a
					// Stop, all four fields must match.
					if (other !is Stop) {
						return super.equals(other)
					}
					return id == other.id && name == other.name && lat == other.lat && lon == other.lon
				}

				/**
				 * A one-line nested fold of id, name, lat and lon from a seed of 1.
				 */
				override fun hashCode(): Int = Hasher.combine(Hasher.combine(Hasher.combine(Hasher.combine(1, id), name), lat), lon)

				/**
				 * Positional copy in constructor order.
				 */
				override fun scopy(): MutableStruct = Stop(id, name, lat, lon)

				companion object: DecodableCompanion<Stop> {
					// Decoding entry used for the nested stop object.
					override fun init(from: Decoder): Stop = Stop(from)

					@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER") private fun CodingKeys(rawValue: String): CodingKeys? {
						// when is used as a statement; any unmatched key falls through to the
						// return of null after it.
						when (rawValue) {
							"id" -> return CodingKeys.id
							"name" -> return CodingKeys.name_
							"lat" -> return CodingKeys.lat
							"lon" -> return CodingKeys.lon
						}
						return null
					}
				}
			}

			/**
			 * Raw values match property names one for one.
			 */
			private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
				tripId("tripId"),
				arrivalTime("arrivalTime"),
				stopId("stopId"),
				stopSequence("stopSequence"),
				distanceTraveled("distanceTraveled"),
				stop("stop");
			}

			/**
			 * Kept as text; no time parsing or ordering is done here.
			 */
			internal var arrivalTime: String
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			/**
			 * A Double as received.
			 */
			internal var distanceTraveled: Double
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			/**
			 * Nested struct field, so reads go through sref with write-back into this StopTimes.
			 */
			internal var stop: Stop
				get() = field.sref({ this.stop = it })
				set(newValue) {
					// Shadows newValue with its sref result before the hooks run.
					@Suppress("NAME_SHADOWING") val newValue = newValue.sref()
					willmutate()
					field = newValue
					didmutate()
				}
			/**
			 * Stored separately from stop.id; nothing in this class keeps the two equal.
			 */
			internal var stopId: Double
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			/**
			 * A Double; sequence 4 is held as 4.0.
			 */
			internal var stopSequence: Double
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			/**
			 * Numeric trip id.
			 */
			internal var tripId: Double
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}

			/**
			 * Hook state initialized before the constructor body.
			 */
			override var supdate: ((Any) -> Unit)? = null
			override var smutatingcount = 0

			/**
			 * stop is assigned last, through the setter that applies sref.
			 */
			constructor(tripId: Double, arrivalTime: String, stopId: Double, stopSequence: Double, distanceTraveled: Double, stop: Stop) {
				this.tripId = tripId
				this.arrivalTime = arrivalTime
				this.stopId = stopId
				this.stopSequence = stopSequence
				this.distanceTraveled = distanceTraveled
				this.stop = stop
			}

			@Suppress("NAME_SHADOWING") constructor(from: Decoder) {
				// Keyed container over six required keys.
				val container = from.container(keyedBy = CodingKeys::class)
				this.tripId = container.decode(type = Double::class, forKey = CodingKeys.tripId)
				this.arrivalTime = container.decode(type = String::class, forKey = CodingKeys.arrivalTime)
				this.stopId = container.decode(type = Double::class, forKey = CodingKeys.stopId)
				this.stopSequence = container.decode(type = Double::class, forKey = CodingKeys.stopSequence)
				this.distanceTraveled = container.decode(type = Double::class, forKey = CodingKeys.distanceTraveled)
				// Decodes the nested stop object, which must itself have id, name, lat and lon.
				this.stop = container.decode(type = Stop::class, forKey = CodingKeys.stop)
			}
			override fun encode(to: Encoder) {
				// Writes the same six keys, with stop encoded as a nested object.
				val container = to.container(keyedBy = CodingKeys::class)
				container.encode(tripId, forKey = CodingKeys.tripId)
				container.encode(arrivalTime, forKey = CodingKeys.arrivalTime)
				container.encode(stopId, forKey = CodingKeys.stopId)
				container.encode(stopSequence, forKey = CodingKeys.stopSequence)
				container.encode(distanceTraveled, forKey = CodingKeys.distanceTraveled)
				container.encode(stop, forKey = CodingKeys.stop)
			}

			override fun equals(other: Any?): Boolean {
				// Non-StopTimes objects are handed to super.equals; for a StopTimes, all six
				// fields, including the nested stop, must match.
				if (other !is StopTimes) {
					return super.equals(other)
				}
				return tripId == other.tripId && arrivalTime == other.arrivalTime && stopId == other.stopId && stopSequence == other.stopSequence && distanceTraveled == other.distanceTraveled && stop == other.stop
			}

			/**
			 * Folds the six fields, ending with the nested stop's hash.
			 */
			override fun hashCode(): Int = Hasher.combine(Hasher.combine(Hasher.combine(Hasher.combine(Hasher.combine(Hasher.combine(1, tripId), arrivalTime), stopId), stopSequence), distanceTraveled), stop)

			/**
			 * Positional copy; the constructor runs sref on stop.
			 */
			override fun scopy(): MutableStruct = StopTimes(tripId, arrivalTime, stopId, stopSequence, distanceTraveled, stop)

			companion object: DecodableCompanion<StopTimes> {
				// Decoding entry used for each stopTimes element.
				override fun init(from: Decoder): StopTimes = StopTimes(from)

				@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER") private fun CodingKeys(rawValue: String): CodingKeys? {
					// Statement-form when; unmatched keys fall through to the null return.
					when (rawValue) {
						"tripId" -> return CodingKeys.tripId
						"arrivalTime" -> return CodingKeys.arrivalTime
						"stopId" -> return CodingKeys.stopId
						"stopSequence" -> return CodingKeys.stopSequence
						"distanceTraveled" -> return CodingKeys.distanceTraveled
						"stop" -> return CodingKeys.stop
					}
					return null
				}
			}
		}

		/**
		 * Raw values match property names.
		 */
		private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
			directionName("directionName"),
			stopTimes("stopTimes");
		}

		/**
		 * Required text; plain setter hooks.
		 */
		internal var directionName: String
			set(newValue) {
				willmutate()
				field = newValue
				didmutate()
			}
		/**
		 * Array field whose getter returns an sref result with write-back into this setter.
		 */
		internal var stopTimes: Array<StopTimes>
			get() = field.sref({ this.stopTimes = it })
			set(newValue) {
				// Shadows newValue with its sref result before the hooks run.
				@Suppress("NAME_SHADOWING") val newValue = newValue.sref()
				willmutate()
				field = newValue
				didmutate()
			}

		/**
		 * Hook state initialized before the constructor body.
		 */
		override var supdate: ((Any) -> Unit)? = null
		override var smutatingcount = 0

		/**
		 * Both assignments run setters; stopTimes goes through sref.
		 */
		constructor(directionName: String, stopTimes: Array<StopTimes>) {
			this.directionName = directionName
			this.stopTimes = stopTimes
		}

		@Suppress("NAME_SHADOWING") constructor(from: Decoder) {
			// Opens the top-level object.
			val container = from.container(keyedBy = CodingKeys::class)
			this.directionName = container.decode(type = String::class, forKey = CodingKeys.directionName)
			// Decodes the stopTimes array in one call with StopTimes as its element type; the key
			// is required.
			this.stopTimes = container.decode(type = Array::class, elementType = StopTimes::class, forKey = CodingKeys.stopTimes)
		}
		override fun encode(to: Encoder) {
			// Writes directionName and the full stopTimes array.
			val container = to.container(keyedBy = CodingKeys::class)
			container.encode(directionName, forKey = CodingKeys.directionName)
			container.encode(stopTimes, forKey = CodingKeys.stopTimes)
		}

		override fun equals(other: Any?): Boolean {
			// Non-matching types go to super.equals; otherwise directionName and stopTimes must
			// both match.
			if (other !is GetStopTimesForStopOutputType) {
				return super.equals(other)
			}
			return directionName == other.directionName && stopTimes == other.stopTimes
		}

		/**
		 * Folds directionName and stopTimes from a seed of 1.
		 */
		override fun hashCode(): Int = Hasher.combine(Hasher.combine(1, directionName), stopTimes)

		/**
		 * Copy through the constructor, which applies sref to stopTimes.
		 */
		override fun scopy(): MutableStruct = GetStopTimesForStopOutputType(directionName, stopTimes)

		companion object: DecodableCompanion<GetStopTimesForStopOutputType> {
			// Decoding entry for the whole stop-times reply.
			override fun init(from: Decoder): GetStopTimesForStopOutputType = GetStopTimesForStopOutputType(from)

			@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER") private fun CodingKeys(rawValue: String): CodingKeys? {
				// Statement-form when; any other key falls through to null.
				when (rawValue) {
					"directionName" -> return CodingKeys.directionName
					"stopTimes" -> return CodingKeys.stopTimes
				}
				return null
			}
		}
	}

    /**
     * Request type for getStops with three required numeric fields.
     */
    class GetStopsInputType : MutableStruct, Codable {
        /**
         * Explicit getter is a plain field read; writes run the hooks.
         */
        internal var routeId: Double
            get() = field
            set(newValue) {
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

        /**
         * All three assignments run setters.
         */
        constructor(routeId: Double, direction: Double, serviceId: Double) {
            this.routeId = routeId
            this.direction = direction
            this.serviceId = serviceId
        }

        constructor(from: Decoder) {
            // All three keys are required; the first missing one throws.
            val container = from.container(keyedBy = CodingKeys::class)
            this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
            this.direction = container.decode(Double::class, forKey = CodingKeys.direction)
            this.serviceId = container.decode(Double::class, forKey = CodingKeys.serviceId)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Writes the three keys the decoder reads.
            container.encode(routeId, forKey = CodingKeys.routeId)
            container.encode(direction, forKey = CodingKeys.direction)
            container.encode(serviceId, forKey = CodingKeys.serviceId)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetStopsInputType) return false
            // All three fields must match.
            return this.routeId == other.routeId && this.direction == other.direction && this.serviceId == other.serviceId
        }

        override fun hashCode(): Int {
            var result = 1
            // Folds the three fields in declaration order.
            result = Hasher.combine(result, this.routeId)
            result = Hasher.combine(result, this.direction)
            result = Hasher.combine(result, this.serviceId)
            return result
        }

        /**
         * Hook state initialized before the constructor body.
         */
        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        /**
         * Positional copy in constructor order.
         */
        override fun scopy(): MutableStruct = GetStopsInputType(routeId, direction, serviceId)

        companion object: DecodableCompanion<GetStopsInputType> {
            // Decoding entry for this request type.
            override fun init(from: Decoder): GetStopsInputType = GetStopsInputType(from = from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // Maps the three known strings; others yield null.
                return when (rawValue) {
                    "routeId" -> CodingKeys.routeId
                    "direction" -> CodingKeys.direction
                    "serviceId" -> CodingKeys.serviceId
                    else -> null
                }
            }
        }

        /**
         * Raw values match the property names.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeId("routeId"),
            direction("direction"),
            serviceId("serviceId");
        }
    }

    /**
     * Reply type of getStops: one directionName and the stops along that direction.
     */
    class GetStopsOutputType : MutableStruct, Codable {
        /**
         * Required text with setter hooks.
         */
        internal var directionName: String
            get() = field
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        /**
         * Array field whose getter returns an sref result with write-back into this setter.
         */
        internal var stops: Array<Stops>
            get() = field.sref({ this.stops = it })
            set(newValue) {
                // Shadows newValue with its sref result before the hooks run.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Both assignments run setters.
         */
        constructor(directionName: String, stops: Array<Stops>) {
            this.directionName = directionName
            this.stops = stops
        }

        constructor(from: Decoder) {
            // Opens the top-level object.
            val container = from.container(keyedBy = CodingKeys::class)
            this.directionName = container.decode(String::class, forKey = CodingKeys.directionName)
            // Decodes stops in one call with Stops as its element type; a missing key throws.
            this.stops = container.decode(Array::class, elementType = Stops::class, forKey = CodingKeys.stops)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Writes directionName and then the stops array.
            container.encode(directionName, forKey = CodingKeys.directionName)
            container.encode(stops, forKey = CodingKeys.stops)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetStopsOutputType) return false
            // Both fields must match, with the stops compared in order.
            return this.directionName == other.directionName && this.stops == other.stops
        }

        override fun hashCode(): Int {
            var result = 1
            // Folds directionName and stops from a seed of 1.
            result = Hasher.combine(result, this.directionName)
            result = Hasher.combine(result, this.stops)
            return result
        }

        /**
         * Hook state initialized before the constructor body.
         */
        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        /**
         * Copy through the constructor, which applies sref to stops.
         */
        override fun scopy(): MutableStruct = GetStopsOutputType(directionName, stops)

        /**
         * A stop with a numeric id, a name and coordinates; it shares StopProtocol with
         * GetAllTrainStopsOutputType.Stops.
         */
        class Stops : MutableStruct, Codable, Identifiable<Double>, StopProtocol {
            // Identity through Identifiable; the setter runs the hooks.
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

            // The four assignments run setters.
            constructor(id: Double, name: String, lat: Double, lon: Double) {
                this.id = id
                this.name = name
                this.lat = lat
                this.lon = lon
            }

            constructor(from: Decoder) {
                // Keyed container over four required keys.
                val container = from.container(keyedBy = CodingKeys::class)
                this.id = container.decode(Double::class, forKey = CodingKeys.id)
                // Reads the JSON key name through name_.
                this.name = container.decode(String::class, forKey = CodingKeys.name_)
                this.lat = container.decode(Double::class, forKey = CodingKeys.lat)
                this.lon = container.decode(Double::class, forKey = CodingKeys.lon)
            }

            override fun encode(to: Encoder) {
                // Writes the same four keys, with name through name_.
                val container = to.container(keyedBy = CodingKeys::class)
                container.encode(id, forKey = CodingKeys.id)
                container.encode(name, forKey = CodingKeys.name_)
                container.encode(lat, forKey = CodingKeys.lat)
                container.encode(lon, forKey = CodingKeys.lon)
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Stops) return false
                // All four fields must match, not only id.
                return this.id == other.id && this.name == other.name && this.lat == other.lat && this.lon == other.lon
            }

            override fun hashCode(): Int {
                var result = 1
                // Folds id, name, lat and lon in that order.
                result = Hasher.combine(result, this.id)
                result = Hasher.combine(result, this.name)
                result = Hasher.combine(result, this.lat)
                result = Hasher.combine(result, this.lon)
                return result
            }

            // Null until an sref call attaches a write-back closure.
            override var supdate: ((Any) -> Unit)? = null
            override var smutatingcount = 0

            // Positional copy in constructor order.
            override fun scopy(): MutableStruct = Stops(id, name, lat, lon)

            companion object: DecodableCompanion<Stops> {
                // Decoding entry used for each stops element.
                override fun init(from: Decoder): Stops = Stops(from = from)

                private fun CodingKeys(rawValue: String): CodingKeys? {
                    // Maps name to name_; others yield null.
                    return when (rawValue) {
                        "id" -> CodingKeys.id
                        "name" -> CodingKeys.name_
                        "lat" -> CodingKeys.lat
                        "lon" -> CodingKeys.lon
                        else -> null
                    }
                }
            }

            // name_ carries the raw value name.
            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                id("id"),
                name_("name"),
                lat("lat"),
                lon("lon");
            }
        }

        companion object: DecodableCompanion<GetStopsOutputType> {
            /**
             * Decoding entry for the whole stops reply.
             */
            override fun init(from: Decoder): GetStopsOutputType = GetStopsOutputType(from = from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // Maps the two known top-level keys.
                return when (rawValue) {
                    "directionName" -> CodingKeys.directionName
                    "stops" -> CodingKeys.stops
                    else -> null
                }
            }
        }

        /**
         * Raw values match property names.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            directionName("directionName"),
            stops("stops");
        }
    }

    /**
     * Reply type of getSystemAlerts: a list of alerts, each with optional desc, start and expire
     * text.
     */
    class GetSystemAlertsOutputType: MutableStruct, Codable {
        /**
         * Array field whose getter returns an sref result with write-back into this setter.
         */
        internal var alerts: Array<Alerts>
            get() = field.sref({ this.alerts = it })
            set(newValue) {
                // Shadows newValue with its sref result before the hooks run.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Runs the setter, so construction applies sref.
         */
        constructor(alerts: Array<Alerts>) {
            this.alerts = alerts
        }

        constructor(from: Decoder) {
            // Opens the top-level object; the alerts array is required.
            val container = from.container(keyedBy = CodingKeys::class)
            // Local array filled element by element before one setter call.
            var tmpalerts = Array<Alerts>()
            val alertsContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.alerts)
            // One decode per alert; an empty array gives no alerts.
            while (!alertsContainer.isAtEnd) {
                tmpalerts.append(alertsContainer.decode(Alerts::class))
            }
            // Single assignment through the setter.
            this.alerts = tmpalerts
        }

        /**
         * Hook state initialized before the constructor body.
         */
        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        override fun encode(to: Encoder) {
            // Encodes the whole alerts array.
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(alerts, forKey = CodingKeys.alerts)
        }

        /**
         * All three fields are optional, so an empty JSON object decodes to an alert with every
         * field null.
         */
        class Alerts: MutableStruct, Codable {
            /**
             * Optional text; null is omitted on encode.
             */
            internal var desc: String? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * Kept as text; not parsed as a time here.
             */
            internal var start: String? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * Kept as text; nothing here compares it with the current time.
             */
            internal var expire: String? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            /**
             * All parameters default to null.
             */
            constructor(desc: String? = null, start: String? = null, expire: String? = null) {
                this.desc = desc
                this.start = start
                this.expire = expire
            }

            constructor(from: Decoder) {
                // No key is required for an alert.
                val container = from.container(keyedBy = CodingKeys::class)
                // decodeIfPresent gives null for an absent or null key.
                this.desc = container.decodeIfPresent(String::class, forKey = CodingKeys.desc)
                this.start = container.decodeIfPresent(String::class, forKey = CodingKeys.start)
                this.expire = container.decodeIfPresent(String::class, forKey = CodingKeys.expire)
            }

            /**
             * Hook state initialized before the constructor body.
             */
            override var supdate: ((Any) -> Unit)? = null
            override var smutatingcount = 0

            override fun encode(to: Encoder) {
                // Each null field is left out of the JSON.
                val container = to.container(keyedBy = CodingKeys::class)
                container.encodeIfPresent(desc, forKey = CodingKeys.desc)
                container.encodeIfPresent(start, forKey = CodingKeys.start)
                container.encodeIfPresent(expire, forKey = CodingKeys.expire)
            }

            override fun hashCode(): Int {
                // Folds desc, start and expire from a seed of 1.
                var result = 1
                result = Hasher.combine(result, desc)
                result = Hasher.combine(result, start)
                result = Hasher.combine(result, expire)
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Alerts) return false
                // All three fields must match, with nulls equal to nulls.
                return desc == other.desc && start == other.start && expire == other.expire
            }

            override fun scopy(): MutableStruct {
                // Positional copy in constructor order.
                return Alerts(desc, start, expire)
            }

            /**
             * Raw values match property names.
             */
            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                desc("desc"),
                start("start"),
                expire("expire");
            }

            companion object: DecodableCompanion<Alerts> {
                /**
                 * Decoding entry used for each alert.
                 */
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
            // Seed 1 combined with alerts.
            result = Hasher.combine(result, alerts)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetSystemAlertsOutputType) return false
            // Equal when the alert lists match element by element.
            return alerts == other.alerts
        }

        override fun scopy(): MutableStruct {
            // Copy passes the current array to the constructor.
            return GetSystemAlertsOutputType(alerts)
        }

        /**
         * Single wire key alerts.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            alerts("alerts");
        }

        companion object: DecodableCompanion<GetSystemAlertsOutputType> {
            /**
             * Decoding entry for the whole system-alerts reply.
             */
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

    /**
     * Request type for getTrainLocations, carrying only routeId.
     */
    class GetTrainLocationsInputType: MutableStruct, Codable {
        /**
         * A required Double with setter hooks.
         */
        internal var routeId: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Runs the setter during construction.
         */
        constructor(routeId: Double) {
            this.routeId = routeId
        }

        constructor(from: Decoder) {
            // A missing routeId throws.
            val container = from.container(keyedBy = CodingKeys::class)
            this.routeId = container.decode(Double::class, forKey = CodingKeys.routeId)
        }

        /**
         * Hook state initialized before the constructor body.
         */
        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Writes the single routeId key.
            container.encode(routeId, forKey = CodingKeys.routeId)
        }

        override fun hashCode(): Int {
            var result = 1
            // Seed 1 combined with routeId.
            result = Hasher.combine(result, routeId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetTrainLocationsInputType) return false
            // Equal when the route ids are equal.
            return routeId == other.routeId
        }

        override fun scopy(): MutableStruct {
            // Copy built from the current routeId.
            return GetTrainLocationsInputType(routeId)
        }

        /**
         * Single wire key routeId.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeId("routeId");
        }

        companion object: DecodableCompanion<GetTrainLocationsInputType> {
            /**
             * Decoding entry for this request type.
             */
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

    /**
     * Reply type of getTrainLocations: a trains list of positions.
     */
    class GetTrainLocationsOutputType: Codable, MutableStruct {

        // Hands out a value copy; mutations of that copy are written back through the setter
        internal var trains: Array<GetTrainLocationsOutputType.Trains>
            get() = field.sref { this.trains = it }
            set(newValue) {
                // Shadows newValue with its sref result before the hooks run.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Runs the setter, so construction applies sref.
         */
        constructor(trains: Array<GetTrainLocationsOutputType.Trains>) {
            this.trains = trains
        }

        constructor(from: Decoder) {
            // Opens the top-level object.
            val container = from.container(keyedBy = CodingKeys::class)
            // Decodes trains in one call with Trains as its element type; a missing key throws.
            this.trains = container.decode(Array::class, elementType = GetTrainLocationsOutputType.Trains::class, forKey = CodingKeys.trains)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Writes the whole trains array.
            container.encode(trains, forKey = CodingKeys.trains)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetTrainLocationsOutputType) return false
            // Equal when the trains arrays match element by element.
            return trains == other.trains
        }

        override fun hashCode(): Int {
            var result = 1
            // Seed 1 combined with trains.
            result = Hasher.combine(result, trains)
            return result
        }

        /**
         * Hook state initialized before the constructor body.
         */
        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null
        /**
         * Copy passes the current array to the constructor.
         */
        override fun scopy(): MutableStruct = MartaRouterV6.GetTrainLocationsOutputType(trains)

        /**
         * Single wire key trains.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            trains("trains");
        }

        /**
         * One train position: direction as text and directionId as a number, both required, plus
         * required coordinates, trainId and routeName and an optional heading.
         */
        class Trains: Codable, MutableStruct {
            /**
             * Text direction, stored separately from the numeric directionId.
             */
            internal var direction: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * Numeric direction held as a Double; setting it leaves the direction text unchanged.
             */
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
             * Optional with a null default; omitted on encode when null.
             */
            internal var heading: Double? = null
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * Text id, unlike the numeric vehicle ids of the bus records.
             */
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

            /**
             * heading defaults to null but sits in the middle, so later arguments must be passed
             * by name when it is skipped.
             */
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
                // Keyed container over seven keys, six of them required.
                val container = from.container(keyedBy = CodingKeys::class)
                this.direction = container.decode(String::class, forKey = CodingKeys.direction)
                this.directionId = container.decode(Double::class, forKey = CodingKeys.directionId)
                this.lat = container.decode(Double::class, forKey = CodingKeys.lat)
                this.lon = container.decode(Double::class, forKey = CodingKeys.lon)
                // decodeIfPresent gives null for an absent or null heading.
                this.heading = container.decodeIfPresent(Double::class, forKey = CodingKeys.heading)
                this.trainId = container.decode(String::class, forKey = CodingKeys.trainId)
                this.routeName = container.decode(String::class, forKey = CodingKeys.routeName)
            }

            override fun encode(to: Encoder) {
                // Writes the same keys the decoder reads.
                val container = to.container(keyedBy = CodingKeys::class)
                container.encode(direction, forKey = CodingKeys.direction)
                container.encode(directionId, forKey = CodingKeys.directionId)
                container.encode(lat, forKey = CodingKeys.lat)
                container.encode(lon, forKey = CodingKeys.lon)
                // heading is written only when non-null.
                container.encodeIfPresent(heading, forKey = CodingKeys.heading)
                container.encode(trainId, forKey = CodingKeys.trainId)
                container.encode(routeName, forKey = CodingKeys.routeName)
            }

            override fun equals(other: Any?): Boolean {
                if (other !is Trains) return false
                // All seven fields must match, with a null heading equal only to another null.
                return direction == other.direction && directionId == other.directionId && lat == other.lat && lon == other.lon && heading == other.heading && trainId == other.trainId && routeName == other.routeName
            }

            override fun hashCode(): Int {
                // Folds the seven fields in declaration order from a seed of 1.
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

            /**
             * Hook state; scopy starts the copy at zero.
             */
            override var smutatingcount = 0
            override var supdate: ((Any) -> Unit)? = null
            /**
             * Positional copy in constructor order.
             */
            override fun scopy(): MutableStruct = MartaRouterV6.GetTrainLocationsOutputType.Trains(direction, directionId, lat, lon, heading, trainId, routeName)

            /**
             * Raw values match property names.
             */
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
                /**
                 * Decoding entry used for each trains element.
                 */
                override fun init(from: Decoder): Trains = Trains(from)

                private fun CodingKeys(rawValue: String): CodingKeys? {
                    // Maps the seven known strings; others yield null.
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
            /**
             * Decoding entry for the whole train-locations reply.
             */
            override fun init(from: Decoder): GetTrainLocationsOutputType = GetTrainLocationsOutputType(from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // trains is the only recognized key.
                return when (rawValue) {
                    "trains" -> CodingKeys.trains
                    else -> null
                }
            }
        }
    }

    /**
     * Request type for getTrainUpdates: a routeName string and a numeric direction.
     */
    class GetTrainUpdatesInputType: Codable, MutableStruct {
        /**
         * Required text with setter hooks.
         */
        internal var routeName: String
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }
        /**
         * A Double; nothing here checks its range.
         */
        internal var direction: Double
            set(newValue) {
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Both assignments run setters.
         */
        constructor(routeName: String, direction: Double) {
            this.routeName = routeName
            this.direction = direction
        }

        constructor(from: Decoder) {
            // Both keys are required; the first missing one throws.
            val container = from.container(keyedBy = CodingKeys::class)
            this.routeName = container.decode(String::class, forKey = CodingKeys.routeName)
            this.direction = container.decode(Double::class, forKey = CodingKeys.direction)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Writes the two keys the decoder reads.
            container.encode(routeName, forKey = CodingKeys.routeName)
            container.encode(direction, forKey = CodingKeys.direction)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetTrainUpdatesInputType) return false
            // Both fields must match.
            return routeName == other.routeName && direction == other.direction
        }

        override fun hashCode(): Int {
            var result = 1
            // Folds routeName and direction from a seed of 1.
            result = Hasher.combine(result, routeName)
            result = Hasher.combine(result, direction)
            return result
        }

        /**
         * Hook state initialized before the constructor body.
         */
        override var smutatingcount = 0
        override var supdate: ((Any) -> Unit)? = null
        /**
         * Positional copy in constructor order.
         */
        override fun scopy(): MutableStruct = MartaRouterV6.GetTrainUpdatesInputType(routeName, direction)

        /**
         * Raw values match property names.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            routeName("routeName"),
            direction("direction");
        }

        companion object: DecodableCompanion<GetTrainUpdatesInputType> {
            /**
             * Decoding entry for this request type.
             */
            override fun init(from: Decoder): GetTrainUpdatesInputType = GetTrainUpdatesInputType(from)

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // Maps the two known strings; others yield null.
                return when (rawValue) {
                    "routeName" -> CodingKeys.routeName
                    "direction" -> CodingKeys.direction
                    else -> null
                }
            }
        }
    }

    /**
     * Reply type of getTrainUpdates: an updates list of train arrival records.
     */
    class GetTrainUpdatesOutputType: Codable, MutableStruct {
        // Reads hand out a value copy; mutations made through that copy are written back here
        internal var updates: Array<Updates>
            get() = field.sref({ this.updates = it })
            set(newValue) {
                // Shadows newValue with its sref result before the hooks run.
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                willmutate()
                field = newValue
                didmutate()
            }

        /**
         * Runs the setter, so construction applies sref.
         */
        constructor(updates: Array<Updates>) {
            this.updates = updates
        }

        override fun equals(other: Any?): Boolean {
            if (other !is GetTrainUpdatesOutputType) return false
            // Equal when the updates arrays match element by element.
            return updates == other.updates
        }

        override fun hashCode(): Int {
            var result = 1
            // Seed 1 combined with updates.
            result = Hasher.combine(result, updates)
            return result
        }

        constructor(from: Decoder) {
            // Opens the top-level object.
            var container = from.container(keyedBy = CodingKeys::class)
            // Decodes updates in one call with Updates as its element type; a missing key throws.
            this.updates = container.decode(Array::class, elementType = Updates::class, forKey = CodingKeys.updates)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            // Writes the whole updates array.
            container.encode(updates, forKey = CodingKeys.updates)
        }

        /**
         * Single wire key updates.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            updates("updates");
        }

        /**
         * Null until an sref call attaches a write-back closure.
         */
        override var supdate: ((Any) -> Unit)? = null

        override var smutatingcount: Int = 0
        /**
         * Copy passes the current array by name.
         */
        override fun scopy(): MutableStruct = GetTrainUpdatesOutputType(updates = updates)

        companion object: DecodableCompanion<GetTrainUpdatesOutputType> {

            // Decoding entry for the whole train-updates reply.
            override fun init(from: Decoder): GetTrainUpdatesOutputType {
                return GetTrainUpdatesOutputType(from = from)
            }

            private fun CodingKeys(rawValue: String): CodingKeys? {
                // updates is the only recognized key.
                return when (rawValue) {
                    "updates" -> CodingKeys.updates
                    else -> null
                }
            }
        }

        /**
         * Same seventeen fields and coding as GetAllTrainArrivalUpdatesOutputType.Updates but a
         * separate class, so instances of the two never compare equal.
         */
        class Updates: Codable, TrainArrivalUpdateProtocol, MutableStruct {
            /**
             * Declared before the properties; supdate and smutatingcount sit far below, but their
             * initializers still run before this body, so the setters called here see them
             * initialized.
             */
            constructor(destination: String, direction: String, eventTime: String, isRealtime: String, line: String, nextArrival: String, station: String, trainId: String, waitingSeconds: String, waitingMinutes: Double, waitingTime: String, isEndOfService: String, isFirstStop: String, hasStartedTrip: String, trackLocation: String, trackCircuit: String, tripId: String) {
                this.destination = destination
                this.direction = direction
                this.eventTime = eventTime
                this.isRealtime = isRealtime
                this.line = line
                this.nextArrival = nextArrival
                this.station = station
                this.trainId = trainId
                this.waitingSeconds = waitingSeconds
                this.waitingMinutes = waitingMinutes
                // waitingTime is assigned after waitingMinutes, following the declaration order
                // scopy also uses.
                this.waitingTime = waitingTime
                this.isEndOfService = isEndOfService
                this.isFirstStop = isFirstStop
                this.hasStartedTrip = hasStartedTrip
                this.trackLocation = trackLocation
                this.trackCircuit = trackCircuit
                this.tripId = tripId
            }
            override var destination: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var direction: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var eventTime: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * Text flag, not a Boolean; the decoder reads it as String.
             */
            override var isRealtime: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var line: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var nextArrival: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var station: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var trainId: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * A String here, while waitingMinutes below is a Double.
             */
            override var waitingSeconds: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            /**
             * The single numeric field; a whole number such as 2 is held as 2.0.
             */
            override var waitingMinutes: Double
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var waitingTime: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var isEndOfService: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var isFirstStop: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var hasStartedTrip: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var trackLocation: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var trackCircuit: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }
            override var tripId: String
                set(newValue) {
                    willmutate()
                    field = newValue
                    didmutate()
                }

            override fun equals(other: Any?): Boolean {
                if (other !is Updates) return false
                // All seventeen fields must match.
                return destination == other.destination && direction == other.direction && eventTime == other.eventTime && isRealtime == other.isRealtime && line == other.line && nextArrival == other.nextArrival && station == other.station && trainId == other.trainId && waitingSeconds == other.waitingSeconds && waitingMinutes == other.waitingMinutes && waitingTime == other.waitingTime && isEndOfService == other.isEndOfService && isFirstStop == other.isFirstStop && hasStartedTrip == other.hasStartedTrip && trackLocation == other.trackLocation && trackCircuit == other.trackCircuit && tripId == other.tripId
            }

            override fun hashCode(): Int {
                var result = 1
                // Folds the seventeen fields in declaration order from a seed of 1.
                result = Hasher.combine(result, destination)
                result = Hasher.combine(result, direction)
                result = Hasher.combine(result, eventTime)
                result = Hasher.combine(result, isRealtime)
                result = Hasher.combine(result, line)
                result = Hasher.combine(result, nextArrival)
                result = Hasher.combine(result, station)
                result = Hasher.combine(result, trainId)
                result = Hasher.combine(result, waitingSeconds)
                result = Hasher.combine(result, waitingMinutes)
                result = Hasher.combine(result, waitingTime)
                result = Hasher.combine(result, isEndOfService)
                result = Hasher.combine(result, isFirstStop)
                result = Hasher.combine(result, hasStartedTrip)
                result = Hasher.combine(result, trackLocation)
                result = Hasher.combine(result, trackCircuit)
                result = Hasher.combine(result, tripId)
                return result
            }

            /**
             * Raw values match property names one for one.
             */
            private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                destination("destination"),
                direction("direction"),
                eventTime("eventTime"),
                isRealtime("isRealtime"),
                line("line"),
                nextArrival("nextArrival"),
                station("station"),
                trainId("trainId"),
                waitingSeconds("waitingSeconds"),
                waitingMinutes("waitingMinutes"),
                waitingTime("waitingTime"),
                isEndOfService("isEndOfService"),
                isFirstStop("isFirstStop"),
                hasStartedTrip("hasStartedTrip"),
                trackLocation("trackLocation"),
                trackCircuit("trackCircuit"),
                tripId("tripId");
            }

            constructor(from: Decoder) {
                // All seventeen keys are required; the first missing or mistyped one throws.
                val container = from.container(keyedBy = CodingKeys::class)
                this.destination = container.decode(String::class, forKey = CodingKeys.destination)
                this.direction = container.decode(String::class, forKey = CodingKeys.direction)
                this.eventTime = container.decode(String::class, forKey = CodingKeys.eventTime)
                this.isRealtime = container.decode(String::class, forKey = CodingKeys.isRealtime)
                this.line = container.decode(String::class, forKey = CodingKeys.line)
                this.nextArrival = container.decode(String::class, forKey = CodingKeys.nextArrival)
                this.station = container.decode(String::class, forKey = CodingKeys.station)
                this.trainId = container.decode(String::class, forKey = CodingKeys.trainId)
                this.waitingSeconds = container.decode(String::class, forKey = CodingKeys.waitingSeconds)
                // The one Double decode in this record; the key must hold a JSON number.
                this.waitingMinutes = container.decode(Double::class, forKey = CodingKeys.waitingMinutes)
                this.waitingTime = container.decode(String::class, forKey = CodingKeys.waitingTime)
                this.isEndOfService = container.decode(String::class, forKey = CodingKeys.isEndOfService)
                this.isFirstStop = container.decode(String::class, forKey = CodingKeys.isFirstStop)
                this.hasStartedTrip = container.decode(String::class, forKey = CodingKeys.hasStartedTrip)
                this.trackLocation = container.decode(String::class, forKey = CodingKeys.trackLocation)
                this.trackCircuit = container.decode(String::class, forKey = CodingKeys.trackCircuit)
                this.tripId = container.decode(String::class, forKey = CodingKeys.tripId)
            }

            override fun encode(to: Encoder) {
                val container = to.container(keyedBy = CodingKeys::class)
                // Writes the same seventeen keys the decoder reads.
                container.encode(destination, forKey = CodingKeys.destination)
                container.encode(direction, forKey = CodingKeys.direction)
                container.encode(eventTime, forKey = CodingKeys.eventTime)
                container.encode(isRealtime, forKey = CodingKeys.isRealtime)
                container.encode(line, forKey = CodingKeys.line)
                container.encode(nextArrival, forKey = CodingKeys.nextArrival)
                container.encode(station, forKey = CodingKeys.station)
                container.encode(trainId, forKey = CodingKeys.trainId)
                container.encode(waitingSeconds, forKey = CodingKeys.waitingSeconds)
                container.encode(waitingMinutes, forKey = CodingKeys.waitingMinutes)
                container.encode(waitingTime, forKey = CodingKeys.waitingTime)
                container.encode(isEndOfService, forKey = CodingKeys.isEndOfService)
                container.encode(isFirstStop, forKey = CodingKeys.isFirstStop)
                container.encode(hasStartedTrip, forKey = CodingKeys.hasStartedTrip)
                container.encode(trackLocation, forKey = CodingKeys.trackLocation)
                container.encode(trackCircuit, forKey = CodingKeys.trackCircuit)
                container.encode(tripId, forKey = CodingKeys.tripId)
            }

            /**
             * Null until an sref call attaches a write-back closure.
             */
            override var supdate: ((Any) -> Unit)? = null

            override var smutatingcount: Int = 0
            /**
             * Copy passes every field by name, so it does not depend on the constructor's
             * parameter order.
             */
            override fun scopy(): MutableStruct = Updates(destination = destination, direction = direction, eventTime = eventTime, isRealtime = isRealtime, line = line, nextArrival = nextArrival, station = station, trainId = trainId, waitingSeconds = waitingSeconds, waitingMinutes = waitingMinutes, waitingTime = waitingTime, isEndOfService = isEndOfService, isFirstStop = isFirstStop, hasStartedTrip = hasStartedTrip, trackLocation = trackLocation, trackCircuit = trackCircuit, tripId = tripId)

            companion object: DecodableCompanion<Updates> {

                override fun init(from: Decoder): Updates {
                    // Decoding entry used for each updates element.
                    return Updates(from = from)
                }

                private fun CodingKeys(rawValue: String): CodingKeys? {
                    // Inverse lookup over the seventeen raw values; any other string yields null.
                    return when (rawValue) {
                        "destination" -> CodingKeys.destination
                        "direction" -> CodingKeys.direction
                        "eventTime" -> CodingKeys.eventTime
                        "isRealtime" -> CodingKeys.isRealtime
                        "line" -> CodingKeys.line
                        "nextArrival" -> CodingKeys.nextArrival
                        "station" -> CodingKeys.station
                        "trainId" -> CodingKeys.trainId
                        "waitingSeconds" -> CodingKeys.waitingSeconds
                        "waitingMinutes" -> CodingKeys.waitingMinutes
                        "waitingTime" -> CodingKeys.waitingTime
                        "isEndOfService" -> CodingKeys.isEndOfService
                        "isFirstStop" -> CodingKeys.isFirstStop
                        "hasStartedTrip" -> CodingKeys.hasStartedTrip
                        "trackLocation" -> CodingKeys.trackLocation
                        "trackCircuit" -> CodingKeys.trackCircuit
                        "tripId" -> CodingKeys.tripId
                        else -> null
                    }
                }
            }
        }
    }
}
