/*
 * Runs one GET query against a tRPC-style endpoint and decodes the typed result. invoke first
 * builds a query URL from url plus the encoded input. It then builds a GET request, passes it
 * through each middleware in array order, sends it with the shared URLSession and reads the reply
 * as a JSON array. The value at element zero's result.data is re-encoded to bytes and decoded as
 * the output type. If that path is missing or decoding fails, a missingOutputPayload TRPCError is
 * thrown; URL building errors are thrown before any request is sent.
 */
package ralrivo.module

import kotlin.reflect.KClass

import skip.foundation.Data
import skip.foundation.JSONDecoder
import skip.foundation.JSONEncoder
import skip.foundation.StringEncoding
import skip.foundation.URL
import skip.foundation.URLComponents
import skip.foundation.URLQueryItem
import skip.foundation.URLRequest
import skip.foundation.URLSession
import skip.foundation.String
import skip.lib.Array
import skip.lib.Async
import skip.lib.Encodable
import skip.lib.NullReturnException
import skip.lib.SingleValueDecodingContainer
import skip.lib.TopLevelDecoder
import skip.lib.UnkeyedDecodingContainer
import skip.lib.aserror
import skip.lib.arrayOf
import skip.lib.sref

internal class GetAllTrainArrivalUpdatesQuery<Output: Any> {
    private var url: URL
    private var client: TRPCClient
    private var input: Encodable
    /**
     * Each middleware takes the request built so far and returns the one to use next, so later
     * middlewares see the changes made by earlier ones.
     */
    private var middlewares: Array<(suspend (URLRequest) -> URLRequest)>
    private var outputType: KClass<*>
    internal constructor(url: URL, client: TRPCClient, input: Encodable, middlewares: Array<(suspend (URLRequest) -> URLRequest)>, outputType: KClass<*>) {
        this.url = url
        this.client = client
        this.input = input
        this.middlewares = middlewares
        this.outputType = outputType
    }

    /**
     * - Throws: If unable to build a GET query URL.
     * - Returns: The output of type `Output?`.
     */
    suspend operator fun invoke(): Output? {
        var baseURL: URLComponents? = null
        baseURL = try {
        // A URLComponents constructor failure raised as NullReturnException becomes null, so the
        // check below reports it as an errorParsingUrl TRPCError instead of letting it escape.
        URLComponents(url = url, resolvingAgainstBaseURL = false) } catch (_: NullReturnException) {
            null
        }
        if (baseURL == null) {
            throw TRPCError(
                code = TRPCErrorCode.errorParsingUrl,
                message = "Could not create URLComponents from the given url: ${url}"
            )
        }
        
        val encoder = JSONEncoder()
        // Dates inside the input are written with the client's dateFormatter rather than the
        // encoder's default date format.
        encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter)
        // The encoded TRPCRequest(input) goes into the query string, which is why the request has
        // no body. The `!!` throws if the encoded bytes cannot be read as UTF-8.
        val inputString = String(encoder.encode(TRPCRequest(input)), StringEncoding.utf8)!!
        // Assigning queryItems replaces any query already on url, and the values are
        // percent-encoded when the URL is rebuilt, so inputString can carry raw JSON.
        baseURL.queryItems = arrayOf<URLQueryItem>(
            URLQueryItem(name = "batch", value = "1"),
            URLQueryItem(name = "input", value = inputString)
        )
        // url comes back nil when the components cannot form a valid URL, and that case becomes an
        // errorParsingUrlComponents error.
        val queryURL = baseURL.url?.sref()
        if (queryURL == null) {
            throw TRPCError(
                code = TRPCErrorCode.errorParsingUrlComponents, 
                message = "Could not generate final URL after including parameters."
            )
        }
        // Copied to a local so the async block below captures this array value rather than reading
        // the property.
        val middlewares = this.middlewares
        // The request, the network call and all decoding run inside this block, and the value it
        // returns becomes invoke's result.
        return Async.run l@{
            val makeRequest: suspend () -> URLRequest = l@{
                var request = URLRequest(url = queryURL)
                request.httpMethod = "GET"
                request.httpBody = null
                request.addValue("application/json", forHTTPHeaderField = "Content-Type")
                // Missing version or build values fall back to "0.0.0" and 0. For example, version
                // 1.2.3 and build 45 give "RalrivoAndroid/1.2.3 (45)".
                request.addValue("${"RalrivoAndroid/"}${appVersion ?: "0.0.0"} (${buildNumber ?: 0})" as String, forHTTPHeaderField = "User-Agent")
                for (i in middlewares.sref()) {
                    request = i(request)
                }
            
                // Method and body are set again after the middlewares, so none of them can change
                // the method or attach a body; headers they add are kept.
                request.httpMethod = "GET"
                request.httpBody = null
                request
            }
            val request: skip.foundation.URLRequest = makeRequest()
            // This suspends until the reply arrives; element0 is the response body, and only the
            // body is read below.
            val requestTask = URLSession.shared.data(request)
            val decoder = JSONDecoder()
            // The body is read through an unkeyed container, so it must be a top-level JSON array.
            val container = decoder.decoder(from = requestTask.element0).unkeyedContainer()
            var decodedJSON: Array<DecodableValue>? = null
            decodedJSON = l1@{
                // The first branch whose class equals DecodableValue's class supplies the element
                // decoder; otherwise the else branch decodes each element as a DecodableValue.
                val doDecode: (UnkeyedDecodingContainer) -> DecodableValue = when {
                    DecodableValue::class == Boolean::class -> TRPCClientSendElementDecodeBoolean as (UnkeyedDecodingContainer) -> DecodableValue
                    DecodableValue::class == String::class -> TRPCClientSendElementDecodeString as (UnkeyedDecodingContainer) -> DecodableValue
                    DecodableValue::class == Byte::class -> TRPCClientSendElementDecodeByte as (UnkeyedDecodingContainer) -> DecodableValue
                    DecodableValue::class == Short::class -> TRPCClientSendElementDecodeShort as (UnkeyedDecodingContainer) -> DecodableValue
                    DecodableValue::class == Int::class -> TRPCClientSendElementDecodeInt as (UnkeyedDecodingContainer) -> DecodableValue
                    DecodableValue::class == Long::class -> TRPCClientSendElementDecodeLong as (UnkeyedDecodingContainer) -> DecodableValue
                    DecodableValue::class == Float::class -> TRPCClientSendElementDecodeFloat as (UnkeyedDecodingContainer) -> DecodableValue
                    DecodableValue::class == Double::class -> TRPCClientSendElementDecodeDouble as (UnkeyedDecodingContainer) -> DecodableValue
                    DecodableValue::class == UByte::class -> TRPCClientSendElementDecodeUByte as (UnkeyedDecodingContainer) -> DecodableValue
                    DecodableValue::class == UShort::class -> TRPCClientSendElementDecodeUShort as (UnkeyedDecodingContainer) -> DecodableValue
                    DecodableValue::class == UInt::class -> TRPCClientSendElementDecodeUInt as (UnkeyedDecodingContainer) -> DecodableValue
                    DecodableValue::class == ULong::class -> TRPCClientSendElementDecodeULong as (UnkeyedDecodingContainer) -> DecodableValue
                    else -> TRPCClientSendElementDecodeDecodableValue as (UnkeyedDecodingContainer) -> DecodableValue
                }

                val results = ArrayList<DecodableValue>()
                // Each decode call advances the container by one element, so the loop stops after
                // the last element, and an empty array yields an empty result.
                while (!container.isAtEnd) {
                    results.add(doDecode(container))
                }
                Array(results, true)
            }.invoke()
            _log("found decodedJSON")
            // Indexing [0] needs at least one element, so an empty reply array fails here before
            // any payload lookup.
            _log(decodedJSON[0].toString())
            
            // The payload sits at [0]["result"]["data"]
            val dictionary: DecodableValue = decodedJSON[0]

            // Only a dictionary whose "result" entry is itself a dictionary holding "data" yields
            // a payload: [{"result":{"data":[1]}}] gives [1], while [{"error":{}}] or a top-level
            // string gives null. The other cases only log the kind they saw.
            val dataObj = when (dictionary) {
                is DecodableValue.DictionaryCase -> {
                    _log("aaa");
                    val dic2 = dictionary.associated0
                    dic2["result"]?.let {
                        _log("bbb");
                        when (it) {
                            is DecodableValue.DictionaryCase -> {
                                _log("ccc");
                                it.associated0["data"]?.let { data ->
                                    _log("FOUND TRPC DATA!!!");
                                    data
                                }
                            }
                            else -> null
                        }
                    }
                }
                is DecodableValue.ArrayCase -> { _log("WE HAVE AN ARRAY!!?!"); null };
                is DecodableValue.StringCase -> { _log("WE HAVE A STRING!!?!"); _log(dictionary.associated0); null };
                is DecodableValue.BoolCase -> { _log("WE HAVE AN BOOL!!?!"); null };
                is DecodableValue.IntCase -> { _log("WE HAVE AN INT!!?!"); null };
                is DecodableValue.DoubleCase -> { _log("WE HAVE AN DOUBLE!!?!"); null };
                else -> { _log("NOTHING"); null }
            }
            
            if (dataObj != null) {
                // The payload is turned back into JSON bytes so that a fresh decoder can decode it
                // into the output type.
                val data = JSONEncoder().encode(dataObj)
                val decoder: TopLevelDecoder<Data> = JSONDecoder()
                try {
                    _log(String(data, StringEncoding.utf8)!!)
                    val decoder2 = decoder.decoder(from = data)
                    // A single-value container decodes the whole payload as one value of the
                    // chosen type.
                    val container2 = decoder2.singleValueContainer()
                    var result: Output? = null
                    
                    result = l@{
                        // Compares the fixed output type class against each primitive class, and
                        // falls back to the output type's own decoder in the else branch.
                        val doDecode: SingleValueDecodingContainer.() -> Output = when {
                            MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class == Boolean::class -> ArrivalUpdatesBooleanDecoder as (SingleValueDecodingContainer) -> Output
                            MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class == String::class -> ArrivalUpdatesStringDecoder as (SingleValueDecodingContainer) -> Output
                            MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class == Byte::class -> ArrivalUpdatesByteDecoder as (SingleValueDecodingContainer) -> Output
                            MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class == Short::class -> ArrivalUpdatesShortDecoder as (SingleValueDecodingContainer) -> Output
                            MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class == Int::class -> ArrivalUpdatesIntDecoder as (SingleValueDecodingContainer) -> Output
                            MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class == Long::class -> ArrivalUpdatesLongDecoder as (SingleValueDecodingContainer) -> Output
                            MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class == Float::class -> ArrivalUpdatesFloatDecoder as (SingleValueDecodingContainer) -> Output
                            MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class == Double::class -> ArrivalUpdatesDoubleDecoder as (SingleValueDecodingContainer) -> Output
                            MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class == UByte::class -> ArrivalUpdatesUByteDecoder as (SingleValueDecodingContainer) -> Output
                            MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class == UShort::class -> ArrivalUpdatesUShortDecoder as (SingleValueDecodingContainer) -> Output
                            MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class == UInt::class -> ArrivalUpdatesUIntDecoder as (SingleValueDecodingContainer) -> Output
                            MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class == ULong::class -> ArrivalUpdatesULongDecoder as (SingleValueDecodingContainer) -> Output
                            else -> MartaRouterV6GetAllTrainArrivalUpdatesOutputType as (SingleValueDecodingContainer) -> Output
                        }

                        doDecode(container2)
                    }.invoke()
                    // Returns the decoded value, which may be null, from the Async.run block
                    // labelled at its start, so it becomes invoke's result.
                    return@l result
                } catch (error: Throwable) {
                    // A decoding failure is only logged and not rethrown, so control falls through
                    // to the missingOutputPayload error below.
                    val error = error.aserror()
                    _log("ERROR DECODING!!!")
                    _log(error.toString())
                }
            }
            // Reached when no result.data was found, or when decoding it threw.
            throw TRPCError(
                code = TRPCErrorCode.missingOutputPayload, 
                message = "Missing output payload.",
                null
            )
        }
    }
}
