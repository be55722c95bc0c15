/*
 * Sends a tRPC HTTP request and pulls the typed payload out of the batched response. It builds a
 * URLRequest with a JSON content type and a versioned User-Agent. Each middleware then transforms
 * the request in turn before URLSession.shared fetches it. The body is decoded as an array of
 * DecodableValue, and only the first entry's result.data is re-encoded and decoded as
 * GetSystemAlertsOutputType. Every other shape, and a failed final decode, is logged and ends in a
 * missingOutputPayload TRPCError.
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
import skip.lib.aserror
import skip.lib.decode
import skip.lib.sref

internal open class SystemAlertsRequest {

    companion object {

        suspend fun send(url: URL, httpMethod: String, bodyData: Data?, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<out Any>): Any {
            var urlRequest = URLRequest(url = url)
            urlRequest.httpMethod = httpMethod
            urlRequest.httpBody = bodyData
            urlRequest.addValue("application/json", forHTTPHeaderField = "Content-Type")
            // Missing version fields fall back to defaults, giving "RalrivoAndroid/0.0.0 (0)".
            val userAgent = "RalrivoAndroid/" + (appVersion ?: "0.0.0") + " (" + (buildNumber ?: 0) + ")"
            urlRequest.addValue(userAgent, forHTTPHeaderField = "User-Agent")
            // Middlewares run in array order, and each one receives the request returned by the
            // one before it.
            for (middleware in middlewares.sref()) {
                urlRequest = middleware(urlRequest)
            }
            // Method and body are set again after the middlewares run. A middleware can therefore
            // add or change headers, but the method and body sent are always the ones passed in.
            urlRequest.httpMethod = httpMethod
            urlRequest.httpBody = bodyData
            val response = URLSession.shared.data(for_ = urlRequest)

            // The batched tRPC response is an array; decode it loosely and look at the first entry.
            val decodedJSON = JSONDecoder().decode(Array::class, elementType = DecodableValue::class, from = response.element0)[0]
            _log("found decodedJSON")
            _log(decodedJSON.toString())

            // Only the shape dictionary → "result" dictionary → non-null "data" can return a
            // value. Every other case only logs and falls through to the throw at the end.
            when (decodedJSON) {
                is DecodableValue.DictionaryCase -> {
                    val dictionary = decodedJSON.associated0

                    _log("aaa")
                    val result = dictionary["result"]
                    if (result != null) {
                        _log("bbb")
                        when (result) {
                            is DecodableValue.DictionaryCase -> {
                                val doubleDecodedInnerJSON = result.associated0

                                _log("ccc")
                                val innerdata = doubleDecodedInnerJSON["data"]
                                if (innerdata != null) {
                                    _log("FOUND TRPC DATA!!!")
                                    // Re-encode the payload so it can be decoded into the typed output.
                                    val encodedAgain = JSONEncoder().encode(value = innerdata)
                                    val decoder = JSONDecoder()

                                    // A decode failure is caught and logged, not rethrown, so the
                                    // caller gets missingOutputPayload rather than the decoding
                                    // error itself.
                                    try {
                                        _log(String(data = encodedAgain, encoding = StringEncoding.utf8)!!)
                                        return decoder.decode(MartaRouterV6.GetSystemAlertsOutputType::class, from = encodedAgain)
                                    } catch (er: Throwable) {
                                        val error = er.aserror()
                                        _log("ERROR DECODING!!!")
                                        _log(error.toString())
                                    }
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }
                is DecodableValue.ArrayCase -> {
                    _log("WE HAVE AN ARRAY!!?!")
                }
                is DecodableValue.StringCase -> {
                    val decoded_string = decodedJSON.associated0

                    _log("WE HAVE A STRING!!?!")
                    _log(decoded_string)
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
            // Reached by every path that did not return, including a first entry that is not a
            // dictionary and one missing result or data.
            throw TRPCError(code = TRPCErrorCode.missingOutputPayload, message = "Missing output payload.", data = null)
        }
    }
}
