/*
 * Sends a tRPC-style mutation as a batched POST and decodes the typed output from the first
 * element of the JSON array response. The input is wrapped in TRPCRequest and JSON-encoded with
 * the client's date formatter. The URL gets a batch=1 query, and each middleware may rewrite the
 * request before the method and body are set again. Only a dictionary holding result.data is
 * decoded as outputType; every other shape ends in a TRPCError.
 */
package ralrivo.module

import kotlin.reflect.KClass
import skip.foundation.Data
import skip.foundation.JSONDecoder
import skip.foundation.JSONEncoder
import skip.foundation.NSError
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
import skip.lib.arrayOf
import skip.lib.aserror
import skip.lib.sref

internal suspend fun TRPCClient.sendMutation(
    url: URL,
    input: Encodable,
    middlewares: Array<TRPCMiddleware>,
    outputType: KClass<*>
): Any? {
    // If URLComponents signals failure through NullReturnException, components stays null and the
    // final URL check throws NSError with code -1.
    var components: URLComponents? = null
    try {
        components = URLComponents(url, false)
    } catch (_: NullReturnException) {
    }
    val encoder = JSONEncoder()
    encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(dateFormatter)
    val data = encoder.encode(TRPCRequest(input))
    // Assigning queryItems replaces any query items already in url, leaving only batch=1.
    components?.queryItems = arrayOf(URLQueryItem("batch", "1"))
    val finalUrl = (components?.url).sref() ?: throw NSError(domain = "", code = -1, null)
    // The encoded body and final URL are computed before this block, so encoding failures surface
    // before any request is built.
    return Async.run<Any?> l@{
        var request = URLRequest(url = finalUrl)
        request.httpMethod = "POST"
        request.httpBody = data
        request.addValue("application/json", "Content-Type")
        val appVersion = ralrivo.module.appVersion
        val buildNumber = ralrivo.module.buildNumber
        // With no version values this yields "RalrivoAndroid/0.0.0 (0)".
        request.addValue("RalrivoAndroid/" + (appVersion ?: "0.0.0") + " (" + (buildNumber ?: 0) + ")", "User-Agent")
        for (middleware in middlewares.sref()) {
            request = middleware(request)
        }
        // Method and body are applied again after the middlewares, so a middleware cannot change
        // them, while the headers it adds are kept.
        request.httpMethod = "POST"
        request.httpBody = data
        // Only the body is used; the response status is not checked, so error bodies go through
        // the same decoding.
        val data = URLSession.shared.data(request).element0

        // Decodes the batched response array and takes its first element
        fun DecodableValue.Companion.decodedJSON(data: Data, decoder: JSONDecoder = JSONDecoder()): DecodableValue {
            // The body must be a top-level JSON array; an empty array makes items[0] throw before
            // any case is matched.
            val container = decoder.decoder(from = data).unkeyedContainer()
            var items: Array<DecodableValue> = arrayOf()
            while (!container.isAtEnd) {
                items.append(container.decode(DecodableValue::class))
            }
            return items[0]
        }
        val decodedResponse = DecodableValue.decodedJSON(data)
        _log("found decodedJSON")
        _log(decodedResponse.toString())
        when (decodedResponse) {
            is DecodableValue.DictionaryCase -> {
                val dict = decodedResponse.associated0
                _log("aaa")
                //if result exists
                val result = dict.get("result")
                if (result != null) {
                    _log("bbb")
                    if (result is DecodableValue.DictionaryCase) {
                        _log("ccc")
                        val resultDict = result.associated0
                        val data = resultDict.get("data")
                        if (data != null) {
                            _log("FOUND TRPC DATA!!!")
                            //decode
                            val encoder = JSONEncoder()
                            // The nested value is re-encoded to bytes so it can be decoded again
                            // as outputType, e.g. {"result":{"data":{"id":1}}} gives the bytes
                            // {"id":1}.
                            val data2 = encoder.encode(data)
                            val decoder = JSONDecoder()
                            try {
                                _log(String(data2, encoding = StringEncoding.utf8)!!)
                                val container = decoder.decoder(from = data2).singleValueContainer()
                                return@l container.decode(outputType)
                            } catch (error: Throwable) {
                                // A decoding failure is only logged, so control falls through to
                                // the missingOutputPayload error.
                                val error = error.aserror()
                                _log("ERROR DECODING!!!")
                                _log(error.toString())
                            }
                        }
                    }
                }
            }
            is DecodableValue.ArrayCase -> {
                _log("WE HAVE AN ARRAY!!?!")
            }
            is DecodableValue.StringCase -> {
                _log("WE HAVE A STRING!!?!")
                _log(decodedResponse.associated0)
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

        // Reached for non-dictionary responses, for a missing result or data, and for a failed
        // output decode.
        throw TRPCError(code = TRPCErrorCode.missingOutputPayload, message = "Missing output payload.", null)
    }
}
