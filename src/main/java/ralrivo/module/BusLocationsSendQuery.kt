/*
 * Sends a JSON request for the bus locations query and turns the reply into a decoded output
 * value. The request gets its method, body and two headers, passes through each middleware in
 * turn, and then has its method and body set again before it goes out on the shared session. The
 * reply must be a JSON array, and only its first element is read. Only the path result then data
 * inside that element yields a value. Every other shape, and any failure while decoding that data,
 * ends in a missing-output-payload error.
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
import skip.lib.Decodable
import skip.lib.aserror
import skip.lib.sref

/**
 Sends the bus locations tRPC query and decodes the `result.data` payload of the first response element.
 */
suspend fun sendBusLocationsQuery(url: URL, httpMethod: String, bodyData: Data?, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<*>): Decodable {
    var request = URLRequest(url = url)

    request.httpMethod = httpMethod
    request.httpBody = bodyData
    request.addValue("application/json", forHTTPHeaderField = "Content-Type")
    // An unset version or build yields "RalrivoAndroid/0.0.0 (0)".
    request.addValue("RalrivoAndroid/${appVersion ?: "0.0.0"} (${buildNumber ?: 0})", forHTTPHeaderField = "User-Agent")
    // Middlewares run in array order, and each receives the request returned by the one before. A
    // later middleware therefore sees, and can override, the headers set earlier.
    for (mutate in middlewares.sref()) {
        request = mutate(request)
    }

    // Reassigned after the middlewares so the sent method and body are always the arguments,
    // whatever a middleware set. Headers added by middlewares are kept.
    request.httpMethod = httpMethod
    request.httpBody = bodyData

    // The response metadata is discarded, so the HTTP status plays no part here; only the body is
    // decoded.
    val (data, _) = URLSession.shared.data(for_ = request)
    // The body must be a top-level JSON array, or getting the unkeyed container throws out of this
    // function.
    val container = JSONDecoder().decoder(data).unkeyedContainer()
    val decodableValues = ArrayList<DecodableValue>()
    while (!container.isAtEnd) {
        // DecodableValue matches none of the primitive checks, so each element goes through the
        // final branch and is decoded as a generic JSON value.
        decodableValues.add(if (DecodableValue::class == Boolean::class) container.decode(Boolean::class) as DecodableValue else if (DecodableValue::class == String::class) container.decode(String::class) as DecodableValue else if (DecodableValue::class == Byte::class) container.decode(Byte::class) as DecodableValue else if (DecodableValue::class == Short::class) container.decode(Short::class) as DecodableValue else if (DecodableValue::class == Int::class) container.decode(Int::class) as DecodableValue else if (DecodableValue::class == Long::class) container.decode(Long::class) as DecodableValue else if (DecodableValue::class == Float::class) container.decode(Float::class) as DecodableValue else if (DecodableValue::class == Double::class) container.decode(Double::class) as DecodableValue else if (DecodableValue::class == UByte::class) container.decode(UByte::class) as DecodableValue else if (DecodableValue::class == UShort::class) container.decode(UShort::class) as DecodableValue else if (DecodableValue::class == UInt::class) container.decode(UInt::class) as DecodableValue else if (DecodableValue::class == ULong::class) container.decode(ULong::class) as DecodableValue else container.decode(DecodableValue::class))
    }

    // Only element 0 is used, and any further elements are ignored. The reply array must hold at
    // least one element.
    val decodedJSON = Array(decodableValues, true)[0]
    _log("found decodedJSON")
    _log(decodedJSON.toString())
    when (decodedJSON) {
        is DecodableValue.ArrayCase -> {
            _log("WE HAVE AN ARRAY!!?!")
        }
        is DecodableValue.BoolCase -> {
            _log("WE HAVE AN BOOL!!?!")
        }
        is DecodableValue.DictionaryCase -> {
            // For a reply like [{"result":{"data":{"buses":[]}}}], this dictionary holds "result",
            // its dictionary holds "data", and that inner value is what gets decoded below. A
            // reply like [{"error":{}}] has no "result" and ends in the thrown error.
            val decodableDict = decodedJSON.associated0
            _log("aaa")
            val result = decodableDict["result"]
            if (result != null) {
                _log("bbb")
                when (result) {
                    is DecodableValue.DictionaryCase -> {
                        val resultDict = result.associated0
                        _log("ccc")
                        val twoData = resultDict["data"]
                        if (twoData != null) {
                            _log("FOUND TRPC DATA!!!")

                            // The generic value is encoded back to JSON bytes so it can be decoded
                            // again as the concrete output type. This encode sits outside the try,
                            // so its errors reach the caller directly.
                            val twoEncoded = JSONEncoder().encode(twoData)
                            try {
                                // If the bytes cannot be read as UTF-8, the force unwrap throws,
                                // and the catch below handles that like a decode failure.
                                val encodedString = String(data = twoEncoded, encoding = StringEncoding.utf8)!!
                                _log(encodedString)

                                val singleValueContainer = JSONDecoder().decoder(twoEncoded).singleValueContainer()
                                // The output type is not a primitive either, so decoding always
                                // takes the final branch.
                                return (if (MartaRouterV6.GetBusLocationsOutputType::class == Boolean::class) singleValueContainer.decode(Boolean::class) as MartaRouterV6.GetBusLocationsOutputType else if (MartaRouterV6.GetBusLocationsOutputType::class == String::class) singleValueContainer.decode(String::class) as MartaRouterV6.GetBusLocationsOutputType else if (MartaRouterV6.GetBusLocationsOutputType::class == Byte::class) singleValueContainer.decode(Byte::class) as MartaRouterV6.GetBusLocationsOutputType else if (MartaRouterV6.GetBusLocationsOutputType::class == Short::class) singleValueContainer.decode(Short::class) as MartaRouterV6.GetBusLocationsOutputType else if (MartaRouterV6.GetBusLocationsOutputType::class == Int::class) singleValueContainer.decode(Int::class) as MartaRouterV6.GetBusLocationsOutputType else if (MartaRouterV6.GetBusLocationsOutputType::class == Long::class) singleValueContainer.decode(Long::class) as MartaRouterV6.GetBusLocationsOutputType else if (MartaRouterV6.GetBusLocationsOutputType::class == Float::class) singleValueContainer.decode(Float::class) as MartaRouterV6.GetBusLocationsOutputType else if (MartaRouterV6.GetBusLocationsOutputType::class == Double::class) singleValueContainer.decode(Double::class) as MartaRouterV6.GetBusLocationsOutputType else if (MartaRouterV6.GetBusLocationsOutputType::class == UByte::class) singleValueContainer.decode(UByte::class) as MartaRouterV6.GetBusLocationsOutputType else if (MartaRouterV6.GetBusLocationsOutputType::class == UShort::class) singleValueContainer.decode(UShort::class) as MartaRouterV6.GetBusLocationsOutputType else if (MartaRouterV6.GetBusLocationsOutputType::class == UInt::class) singleValueContainer.decode(UInt::class) as MartaRouterV6.GetBusLocationsOutputType else if (MartaRouterV6.GetBusLocationsOutputType::class == ULong::class) singleValueContainer.decode(ULong::class) as MartaRouterV6.GetBusLocationsOutputType else singleValueContainer.decode(MartaRouterV6.GetBusLocationsOutputType::class)) as Decodable
                            } catch (error: Throwable) {
                                // Decode errors are only logged. Control then leaves the when and
                                // reaches the missing-payload error instead of rethrowing the
                                // decode error.
                                val error = error.aserror()
                                _log("ERROR DECODING!!!")
                                _log(error.toString())
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        is DecodableValue.DoubleCase -> {
            _log("WE HAVE AN DOUBLE!!?!")
        }
        is DecodableValue.IntCase -> {
            _log("WE HAVE AN INT!!?!")
        }
        is DecodableValue.StringCase -> {
            // A string reply is logged but not passed into the thrown error's message.
            val decodedString = decodedJSON.associated0
            _log("WE HAVE A STRING!!?!")
            _log(decodedString)
        }
        else -> {
            _log("NOTHING")
        }
    }

    // Reached by every path except a successful decode, including arrays, booleans, numbers,
    // strings, a non-dictionary "result" and a missing "data".
    throw TRPCError(TRPCErrorCode.missingOutputPayload, "Missing output payload.", null)
}
