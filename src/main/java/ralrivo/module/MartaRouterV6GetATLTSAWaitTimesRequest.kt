/*
 * Sends a tRPC request with fixed JSON and User-Agent headers, lets middlewares rewrite it, and
 * fetches the response through the shared URLSession. The response is read as an array of loosely
 * typed values, and only the first element is examined. If that element has a result.data path,
 * the data is re-encoded and decoded into the wait-times output type. Every other shape is logged
 * and ends in a missingOutputPayload error.
 */
package ralrivo.module

import kotlin.reflect.KClass
import skip.foundation.Data
import skip.foundation.JSONDecoder
import skip.foundation.JSONEncoder
import skip.foundation.StringEncoding
import skip.foundation.URL
import skip.foundation.URLRequest
import skip.foundation.URLSession
import skip.foundation.String
import skip.lib.Array
import skip.lib.aserror
import skip.lib.sref

suspend fun MartaRouterV6GetATLTSAWaitTimesRequest(url: URL, httpMethod: String, bodyData: Data?, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<*>): Any? {
    var request = URLRequest(url = url)

    request.httpMethod = httpMethod
    request.httpBody = bodyData

    // The Content-Type header is set even for GET requests with no body.
    request.addValue("application/json", forHTTPHeaderField = "Content-Type")

    // Missing version or build falls back to defaults, giving "RalrivoAndroid/0.0.0 (0)".
    val version = "RalrivoAndroid/" + (appVersion ?: "0.0.0") + " (" + (buildNumber ?: 0) + ")"
    request.addValue(version, forHTTPHeaderField = "User-Agent")

    // Middlewares run in array order, and each one receives the request returned by the previous
    // one.
    for (middleware in middlewares.sref()) {
        request = middleware(request)
    }

    // NOTE: middlewares may change the request
    // so we'll need to always re-assign the current method and body data
    request.httpMethod = httpMethod
    request.httpBody = bodyData

    var toClose0 = URLSession.shared
    val (data, response) = toClose0.data(request)
    val decoder = JSONDecoder().decoder(from = data)

    // The response top level is read as a JSON array, and each element is decoded as a
    // DecodableValue until the container is exhausted.
    val container = decoder.unkeyedContainer()
    val valueToC = DecodableValue::class
    val decodeValue = TRPCClientSendElementDecodeDecodableValue

    // Create array to hold decoded values
    val decoded = mutableListOf<Any?>()

    // Decode values until container is at end
    while (!container.isAtEnd) {
        decoded += decodeValue(container)
    }

    // Only the first element is used. An empty array makes this index access throw before any
    // payload check.
    val decodedJSON = decoded.sref()[0] as DecodableValue

    _log("found decodedJSON")
    _log(decodedJSON.toString())

    // Only a dictionary first element can produce a result. For example, [{"result":{"data":3.5}}]
    // passes result, then data, and 3.5 is what gets decoded.
    when {
        (decodedJSON as? DecodableValue.DictionaryCase)?.associated0 != null -> {
            val dictionary = (decodedJSON as DecodableValue.DictionaryCase).associated0
            _log("aaa")
            val maybeResultDictionary = dictionary.sref()["result"]
            if (maybeResultDictionary != null) {
                _log("bbb")
                when {
                    (maybeResultDictionary as? DecodableValue.DictionaryCase)?.associated0 != null -> {
                        val resultDictionary = (maybeResultDictionary as DecodableValue.DictionaryCase).associated0
                        _log("ccc")
                        val maybeDataDictionary = resultDictionary.sref()["data"]
                        if (maybeDataDictionary != null) {
                            _log("FOUND TRPC DATA!!!")
                            // The data value is encoded back into JSON bytes so that it can be
                            // decoded again as the concrete output type.
                            val data = JSONEncoder().encode(maybeDataDictionary).sref()
                            val jsonDecoder = JSONDecoder()
                            try {
                                // NOTE: we can stringify it first to ensure output is expected
                                val dataString = String(data, StringEncoding.utf8)!!
                                _log(dataString)
                                // perform decode from the new data
                                val decoder = jsonDecoder.decoder(from = data)
                                val responseDecodeContainer = decoder.singleValueContainer()
                                val valueToC = MartaRouterV6.GetATLTSAWaitTimesOutputType::class
                                // DecodeFallback is built from the output type's class and applied
                                // to a single-value container over the re-encoded data.
                                val decodeOutputType = DecodeFallback(valueToC)
                                return decodeOutputType(responseDecodeContainer)
                            } catch (e: Throwable) {
                                val decodingError = e.aserror()
                                _log("ERROR DECODING!!!")
                                _log(decodingError.toString())
                            }


                        }
                    }
                }
            }
        }
        else -> when {
            (decodedJSON as? DecodableValue.ArrayCase)?.associated0 != null -> _log("WE HAVE AN ARRAY!!?!")
            (decodedJSON as? DecodableValue.BoolCase)?.associated0 != null -> _log("WE HAVE AN BOOL!!?!")
            (decodedJSON as? DecodableValue.IntCase)?.associated0 != null -> _log("WE HAVE AN INT!!?!")
            (decodedJSON as? DecodableValue.DoubleCase)?.associated0 != null -> _log("WE HAVE AN DOUBLE!!?!")
            (decodedJSON as? DecodableValue.StringCase)?.associated0 != null -> {
                val stringValue = (decodedJSON as DecodableValue.StringCase).associated0.sref()
                _log("WE HAVE A STRING!!?!")
                _log(stringValue)
            }

            else -> _log("NOTHING")
        }
    }

    // Reached whenever result or data is absent, or when decoding the data failed.
    throw TRPCError(code = TRPCErrorCode.missingOutputPayload, message = "Missing output payload.", data = null)
}
