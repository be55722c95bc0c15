/*
 * Builds a JSON request with a User-Agent, lets each middleware rewrite it in turn, then puts back
 * the original method and body before sending it through the shared URLSession. The response must
 * be a JSON array, and only its first element is inspected. When that element is an object holding
 * `result.data`, the `data` subtree is re-encoded to JSON and decoded as
 * MartaRouterV6.GetAllTrainStopsOutputType. The single-value decoder for that step is picked by
 * comparing the output class against the primitive types. Every other shape, and any error caught
 * while decoding `data`, is only logged, and the call then ends in a TRPCError with
 * missingOutputPayload.
 */
package ralrivo.module

import java.util.ArrayList

import kotlin.reflect.KClass

import skip.foundation.Data
import skip.foundation.JSONDecoder
import skip.foundation.JSONEncoder
import skip.foundation.String
import skip.foundation.StringEncoding
import skip.foundation.URL
import skip.foundation.URLRequest
import skip.foundation.URLSession
import skip.lib.Array
import skip.lib.Decodable
import skip.lib.Decoder
import skip.lib.Dictionary
import skip.lib.SingleValueDecodingContainer
import skip.lib.TopLevelDecoder
import skip.lib.UnkeyedDecodingContainer
import skip.lib.aserror
import skip.lib.sref

// Sends the getAllTrainStops query and decodes the tRPC `result.data` payload of the first response element.
internal suspend fun sendGetAllTrainStopsQuery(url: URL, httpMethod: String, bodyData: Data?, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<*>): Decodable {
    // Declared var because each middleware returns a replacement request.
    var request: URLRequest = URLRequest(url)

    request.httpMethod = httpMethod
    request.httpBody = bodyData
    request.addValue("application/json", forHTTPHeaderField = "Content-Type")

    // A missing version or build number is sent as a placeholder. For example, if both are null
    // the header is "RalrivoAndroid/0.0.0 (0)".
    val portableVersion: String? = appVersion
    val ralrivoVersion: String = portableVersion ?: "0.0.0"
    val portableBuildNumber: Int? = buildNumber
    val ralrivoBuildNumber: Int = portableBuildNumber ?: 0
    request.addValue("RalrivoAndroid/${ralrivoVersion} (${ralrivoBuildNumber})", forHTTPHeaderField = "User-Agent")

    // Middlewares run in array order, and each one receives the request returned by the previous
    // one.
    for (middleware in middlewares.sref())
    {
        request = middleware(request)
    }

    // Middlewares may not change the method or the body
    request.httpMethod = httpMethod
    request.httpBody = bodyData

    // Suspends until the response arrives. Only the body (element0) is read; the rest of the
    // returned pair is not used.
    val responseInfo = URLSession.shared.data(request)
    val responseData: Data = responseInfo.element0

    var decoder: Decoder = JSONDecoder().decoder(responseData)

    // Throws to the caller when the top level is not a JSON array, because this point is outside
    // the try below.
    var container: UnkeyedDecodingContainer = decoder.unkeyedContainer()
    val decodedValues = ArrayList<DecodableValue>()
    // Decodes every element of the array, although only index 0 is used afterwards.
    while (!container.isAtEnd) {
        decodedValues.add(container.decode(DecodableValue::class))
    }
    // With a response such as `[{"result":{"data":…}}]`, this is the outer object. An empty array
    // `[]` has no index 0.
    val decodedJSON: DecodableValue = Array(decodedValues, true)[0]

    _log("found decodedJSON")
    _log("${decodedJSON}")

    when (decodedJSON) {
        is DecodableValue.DictionaryCase -> {
            val actualUnpackedValue: Dictionary<String, DecodableValue> = decodedJSON.associated0

            _log("aaa")

            // A missing "result" key gives null and falls through to the final throw.
            val actualUnpackedValueResult: DecodableValue? = actualUnpackedValue["result"]
            if (actualUnpackedValueResult != null) {
                _log("bbb")

                // "result" must itself be an object; any other kind falls through to the throw.
                if (actualUnpackedValueResult is DecodableValue.DictionaryCase) {
                    val actualUnpackedValueResultData: Dictionary<String, DecodableValue> = actualUnpackedValueResult.associated0
                    _log("ccc")

                    val actualUnpackedValueResultDatadata: DecodableValue? = actualUnpackedValueResultData["data"]
                    if (actualUnpackedValueResultDatadata != null) {
                        _log("FOUND TRPC DATA!!!")

                        // The `data` subtree goes back into JSON bytes so that a fresh decoder can
                        // read it as the typed output.
                        val actualUnpackedValueResultDatadataJSON: Data = JSONEncoder().encode(actualUnpackedValueResultDatadata)

                        var topLevelDecoder: TopLevelDecoder<Data> = JSONDecoder()

                        try {
                            // The `!!` throws if the bytes cannot be read as UTF-8. That error is
                            // caught and logged below like any decode error.
                            val objTest: String = String(actualUnpackedValueResultDatadataJSON, StringEncoding.utf8)!!
                            _log(objTest)

                            val dataDecoder: Decoder = topLevelDecoder.decoder(actualUnpackedValueResultDatadataJSON)

                            // Picks the single-value decoder matching the output type
                            val outputClass: KClass<*> = MartaRouterV6.GetAllTrainStopsOutputType::class
                            // The matched branch depends only on the fixed output class. For
                            // example, if that class were String, GetAllTrainStopsStringDecoder
                            // would run. Any class not listed is decoded through its own Decodable
                            // support.
                            val decodeOutput: (SingleValueDecodingContainer) -> Any = when (outputClass) {
                                Boolean::class -> { singleValue -> singleValue.decode(Boolean::class) as MartaRouterV6.GetAllTrainStopsOutputType }
                                String::class -> GetAllTrainStopsStringDecoder
                                Byte::class -> GetAllTrainStopsByteDecoder
                                Short::class -> GetAllTrainStopsShortDecoder
                                Int::class -> GetAllTrainStopsIntDecoder
                                Long::class -> GetAllTrainStopsLongDecoder
                                Float::class -> GetAllTrainStopsFloatDecoder
                                Double::class -> GetAllTrainStopsDoubleDecoder
                                UByte::class -> GetAllTrainStopsUByteDecoder
                                UShort::class -> { singleValue -> singleValue.decode(UShort::class) as MartaRouterV6.GetAllTrainStopsOutputType }
                                UInt::class -> { singleValue -> singleValue.decode(UInt::class) as MartaRouterV6.GetAllTrainStopsOutputType }
                                ULong::class -> { singleValue -> singleValue.decode(ULong::class) as MartaRouterV6.GetAllTrainStopsOutputType }
                                else -> { singleValue -> singleValue.decode(MartaRouterV6.GetAllTrainStopsOutputType::class) }
                            }

                            return decodeOutput(dataDecoder.singleValueContainer()) as Decodable
                        } catch (thrown: Throwable) {
                            // A decoding failure is logged but not rethrown, so control reaches
                            // the TRPCError at the end.
                            val error = thrown.aserror()
                            _log("ERROR DECODING!!!")
                            _log("${error}")
                        }
                    }
                }
            }
        }
        is DecodableValue.ArrayCase -> {
            // A non-object first element is only logged here, then falls through to the throw.
            _log("WE HAVE AN ARRAY!!?!")
        }
        is DecodableValue.StringCase -> {
            val actualUnpackedValue: String = decodedJSON.associated0
            _log("WE HAVE A STRING!!?!")
            _log(actualUnpackedValue)
        }
        is DecodableValue.BoolCase -> {
            _log("WE HAVE AN BOOL!!?!")
        }
        is DecodableValue.IntCase -> {
            _log("WE HAVE AN INT!!?!")
        }
        is DecodableValue.DoubleCase -> {
            _log("WE HAVE AN DOUBLE!!?!")
        }
        else -> {
            _log("NOTHING")
        }
    }

    // Reached on every path that did not return a decoded value, including missing keys, a
    // non-object first element and a caught decode error.
    throw TRPCError(TRPCErrorCode.missingOutputPayload, "Missing output payload.", null)

}
