/*
 * Sends a request with a JSON content type and body through the shared URLSession, after each
 * middleware in turn has had a chance to rewrite it. The response is decoded as an array of
 * DecodableValue, and only the first element's result.data object is used. That object is
 * re-encoded to JSON and decoded as outputType. Every other shape, and any decode failure, ends in
 * a TRPCError with missingOutputPayload.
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

internal suspend inline fun <reified T: Any> sendQuery(url: URL, httpMethod: String, bodyData: Data, middlewares: Array<suspend (URLRequest)->URLRequest>, outputType: KClass<T>): Decodable {
    var request = URLRequest(url)
    request.httpMethod = httpMethod
    request.httpBody = bodyData

    request.addValue("application/json", "Content-Type")
    // Unset values fall back, giving a header like "RalrivoAndroid/0.0.0 (0)".
    val appVersion = ralrivo.module.appVersion ?: "0.0.0"
    val buildNumber = ralrivo.module.buildNumber ?: 0
    request.addValue("RalrivoAndroid/${appVersion} (${buildNumber})", "User-Agent")

    // Middlewares run in array order, and each one receives the request returned by the one before
    // it.
    for (middleware in middlewares.sref()) {
        request = middleware(request)
    }

    // Method and body are set again after the middlewares, so any change they made to these two
    // fields is replaced, while header changes are kept.
    request.httpMethod = httpMethod
    request.httpBody = bodyData

    val urlSession = URLSession.shared
    val data = urlSession.data(request)
    val decodedJSON: Array<DecodableValue> = JSONDecoder().decode(Array::class, elementType = DecodableValue::class, from = data.element0)
    // Only the first element is examined, and an empty response array makes this index throw.
    val value = decodedJSON[0]

    _log("found decodedJSON")
    _log(value.toString())
    // The payload is expected at [0].result.data
    if (value is DecodableValue.DictionaryCase) {
        val dictionary = value.associated0
        _log("aaa")
        val result = dictionary["result"]
        if (result != null) {
            _log("bbb")
            if (result is DecodableValue.DictionaryCase) {
                val resultDictionary = result.associated0
                _log("ccc")
                val resultData = resultDictionary["data"]
                if (resultData != null) {
                    _log("FOUND TRPC DATA!!!")
                    // The nested data value is turned back into JSON bytes so that a fresh decoder
                    // can read it as outputType.
                    val data = JSONEncoder().encode(resultData)
                    val decoder = JSONDecoder()
                    try {
                        val decodedData = String(data, StringEncoding.utf8)
                        // The !! throws if the bytes are not valid UTF-8, and because this happens
                        // inside the try, that error is caught and logged like a decode failure.
                        _log(decodedData!!)
                        return decoder.decode(outputType, from = data) as Decodable
                    } 
                    catch (error: Throwable) {
                        // Decode errors are only logged, not rethrown, so control falls through to
                        // the final throw.
                        val error = error.aserror()
                        _log("ERROR DECODING!!!")
                        _log(error.toString())
                    }
                }
            }
        }
    } 
    else if (value is DecodableValue.ArrayCase) {
        _log("WE HAVE AN ARRAY!!?!")
    } 
    else if (value is DecodableValue.StringCase) {
        val a = value.associated0
            _log("WE HAVE A STRING!!?!")
        _log(a)
    } 
    else if (value is DecodableValue.BoolCase) {
        _log("WE HAVE AN BOOL!!?!")
    } 
    else if (value is DecodableValue.IntCase) {
        _log("WE HAVE AN INT!!?!")
    } 
    else if (value is DecodableValue.DoubleCase) {
        _log("WE HAVE AN DOUBLE!!?!")
    } 
    else {
        _log("NOTHING")
    }

    // Reached on every path that did not return, including a missing result or data key,
    // non-dictionary values, and decode failures.
    throw TRPCError(TRPCErrorCode.missingOutputPayload, "Missing output payload.", null)
}
