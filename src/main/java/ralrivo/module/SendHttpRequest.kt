/*
 * Sends a JSON HTTP request and pulls a typed result out of a batched response envelope. The
 * request gets a JSON content type and a User-Agent built from appVersion and buildNumber. Each
 * middleware may then replace the request in turn, and the method and body are set again afterward
 * so the middlewares cannot change them. The first element of the response array is walked through
 * its result and data keys, then re-encoded and decoded as T. Any other shape, or a decoding
 * failure, is only logged and ends in a missingOutputPayload TRPCError.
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

internal suspend inline fun <reified T: Decodable> sendHttpRequest(
    url: URL,
    httpMethod: String,
    bodyData: Data?,
    middlewares: skip.lib.Array<suspend ((URLRequest) -> URLRequest)>,
    outputType: KClass<T>
): T {
    var request_ = URLRequest(url)
    request_.httpMethod = httpMethod
    request_.httpBody = bodyData
    request_.addValue("application/json", forHTTPHeaderField = "Content-Type")
    // With appVersion "1.2.3" and buildNumber 45 this is "RalrivoAndroid/1.2.3 (45)". When both are
    // null it is "RalrivoAndroid/0.0.0 (0)".
    val header = "RalrivoAndroid/" + (appVersion ?: "0.0.0") + " (" + (buildNumber ?: 0) + ")"
    request_.addValue(header, forHTTPHeaderField = "User-Agent")
    // Middlewares run one after another, and each one receives the request returned by the one
    // before it.
    for (middleware in middlewares.sref()) {
        request_ = middleware(request_)
    }
    request_.httpMethod = httpMethod
    request_.httpBody = bodyData
    val (strings, _) = URLSession.shared.data(request_)
    // The response is a batch array; the payload sits under result.data of its first element
    val decodedJSON = JSONDecoder().decode(Array::class, elementType = DecodableValue::class, from = strings)[0]
    _log("found decodedJSON")
    _log(decodedJSON.toString())
    if (decodedJSON is DecodableValue.DictionaryCase) {
        _log("aaa")
        val result = decodedJSON.associated0["result"]
        if (result != null) {
            _log("bbb")
            if (result is DecodableValue.DictionaryCase) {
                _log("ccc")
                val payload = result.associated0["data"]
                if (payload != null) {
                    _log("FOUND TRPC DATA!!!")
                    // Re-encoding the untyped payload to bytes lets JSONDecoder build T under its
                    // normal Decodable rules.
                    val dataToSend = JSONEncoder().encode(payload)
                    try {
                        _log(String(data = dataToSend, encoding = StringEncoding.utf8)!!)
                        // A decoding failure is caught and logged, then falls through to the error
                        // thrown at the end instead of propagating.
                        return JSONDecoder().decode(outputType, from = dataToSend)
                    } catch (error: Throwable) {
                        val error = error.aserror()
                        _log("ERROR DECODING!!!")
                        _log(error.toString())
                    }
                }
            }
        }
    } else if (decodedJSON is DecodableValue.ArrayCase) {
        _log("WE HAVE AN ARRAY!!?!")
    } else if (decodedJSON is DecodableValue.StringCase) {
        _log("WE HAVE A STRING!!?!")
        _log(decodedJSON.associated0)
    } else if (decodedJSON is DecodableValue.BoolCase) {
        _log("WE HAVE AN BOOL!!?!")
    } else if (decodedJSON is DecodableValue.IntCase) {
        _log("WE HAVE AN INT!!?!")
    } else if (decodedJSON is DecodableValue.DoubleCase) {
        _log("WE HAVE AN DOUBLE!!?!")
    } else {
        _log("NOTHING")
    }
    // Reached when result or data is absent, when either is not a dictionary, or when the payload
    // fails to decode as T.
    throw TRPCError(code = TRPCErrorCode.missingOutputPayload, message = "Missing output payload.", null)
}
