/*
 * Sends a JSON request to a bus-arrival endpoint and unwraps a tRPC-style reply into
 * MartaRouterV6.GetBusArrivalUpdatesOutputType. The request gets a JSON content type and a
 * User-Agent built from appVersion and buildNumber. It then passes through the middlewares in
 * order, and its method and body are set again afterwards. The reply must be a JSON array whose
 * first element holds result.data; that subtree is re-encoded and decoded into the output type,
 * using the BusArrival*Decoder helpers for some primitive classes. Every other shape, and any
 * failure while decoding the data, is logged and ends in a TRPCError with code
 * missingOutputPayload.
 */
package ralrivo.module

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
import skip.lib.Dictionary
import skip.lib.aserror
import skip.lib.sref

/**
 * Errors from the network call or from parsing the top-level JSON propagate to the caller; only
 * failures while decoding the data subtree are caught below.
 */
internal suspend fun sendBusArrivalQuery(url: URL, httpMethod: String, bodyData: Data, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<*>): MartaRouterV6.GetBusArrivalUpdatesOutputType {
    var request = URLRequest(url = url)
    request.httpMethod = httpMethod
    request.httpBody = bodyData
    request.addValue("application/json", forHTTPHeaderField = "Content-Type")
    // With neither value known the header reads "RalrivoAndroid/0.0.0 (0)".
    val version = appVersion ?: "0.0.0"
    val build = buildNumber ?: 0
    request.addValue("RalrivoAndroid/${version} (${build})", forHTTPHeaderField = "User-Agent")
    // Middlewares run in array order, and each receives the request returned by the one before it,
    // so later middlewares see earlier changes.
    for (middleware in middlewares.sref()) {
        request = middleware(request)
    }
    // Method and body are written again after the middlewares, so the caller's values win over any
    // change a middleware made to them.
    request.httpMethod = httpMethod
    request.httpBody = bodyData
    // Only the first part of the returned pair, the body bytes, is used.
    val responseData = URLSession.shared.data(for_ = request).element0
    // The response body is a JSON array of values; only its first element is used
    val container = JSONDecoder().decoder(responseData).unkeyedContainer()
    // Each array element becomes a DecodableValue tree that can be inspected by case before any
    // typed decoding.
    val decodableValues = ArrayList<DecodableValue>()
    while (!container.isAtEnd) {
        decodableValues.add(container.decode(DecodableValue::class))
    }
    val decodedJSON: DecodableValue = Array(decodableValues, nocopy = true)[0]
    _log("found decodedJSON")
    _log("${decodedJSON}")
    // The expected shape is [{"result":{"data":X}}]. For example, [{"result":{"data":{}}}] reaches
    // the typed decode with {} as input, while [{"error":{}}] finds no "result" key and falls
    // through to the final throw.
    if (decodedJSON is DecodableValue.DictionaryCase) {
        val obj: Dictionary<String, DecodableValue> = decodedJSON.associated0
        _log("aaa")
        val resultWrappedValue = obj.get("result")
        if (resultWrappedValue != null) {
            _log("bbb")
            if (resultWrappedValue is DecodableValue.DictionaryCase) {
                val resultObj: Dictionary<String, DecodableValue> = resultWrappedValue.associated0
                _log("ccc")
                val dataWrappedValue = resultObj.get("data")
                if (dataWrappedValue != null) {
                    _log("FOUND TRPC DATA!!!")
                    // The data subtree is encoded back to JSON bytes so that a fresh JSONDecoder
                    // can decode it into the target type.
                    val data = JSONEncoder().encode(dataWrappedValue)
                    val decoder = JSONDecoder()
                    try { // do
                        // The string only feeds the log; if the bytes are not UTF-8, the !! throws
                        // and the catch below handles it.
                        val jsonString = String(data, encoding = StringEncoding.utf8)!!
                        _log(jsonString)
                        val valueContainer = decoder.decoder(data).singleValueContainer()
                        // Pick the decoder matching the output type's class; object types use the generic decode
                        val outputClass: KClass<*> = MartaRouterV6.GetBusArrivalUpdatesOutputType::class
                        // Because outputClass is fixed to the output type, that class alone
                        // chooses the branch. A class not listed here falls to the else and
                        // decodes the output type directly.
                        return when (outputClass) {
                            Boolean::class -> BusArrivalBoolDecoder(valueContainer)
                            String::class -> BusArrivalStringDecoder(valueContainer)
                            Byte::class -> BusArrivalByteDecoder(valueContainer)
                            Short::class -> BusArrivalShortDecoder(valueContainer)
                            Int::class -> BusArrivalIntDecoder(valueContainer)
                            Long::class -> BusArrivalLongDecoder(valueContainer)
                            Float::class -> BusArrivalFloatDecoder(valueContainer)
                            Double::class -> BusArrivalDoubleDecoder(valueContainer)
                            UByte::class -> BusArrivalUByteDecoder(valueContainer)
                            UShort::class -> valueContainer.decode(UShort::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType
                            UInt::class -> valueContainer.decode(UInt::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType
                            ULong::class -> valueContainer.decode(ULong::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType
                            else -> valueContainer.decode(MartaRouterV6.GetBusArrivalUpdatesOutputType::class)
                        }
                    } catch (e: Throwable) {
                        // Decode errors are logged and swallowed here, so control leaves the
                        // nested checks and reaches the throw at the end.
                        val error = e.aserror()
                        _log("ERROR DECODING!!!")
                        _log("${error}")
                    }
                }
            }
        }
    } else if (decodedJSON is DecodableValue.ArrayCase) {
        // A top-level value that is not an object is only logged, and each of these branches ends
        // at the same throw.
        _log("WE HAVE AN ARRAY!!?!")
    } else if (decodedJSON is DecodableValue.StringCase) {
        val string = decodedJSON.associated0
        _log("WE HAVE A STRING!!?!")
        _log(string)
    } else if (decodedJSON is DecodableValue.IntCase) {
        _log("WE HAVE AN INT!!?!")
    } else if (decodedJSON is DecodableValue.BoolCase) {
        _log("WE HAVE AN BOOL!!?!")
    } else if (decodedJSON is DecodableValue.DoubleCase) {
        _log("WE HAVE AN DOUBLE!!?!")
    } else {
        _log("NOTHING")
    }
    // This is reached whenever no value was returned: a missing result or data key, a non-object
    // at either level, or a caught decode error.
    throw TRPCError(code = TRPCErrorCode.missingOutputPayload, message = "Missing output payload.", null)
}
