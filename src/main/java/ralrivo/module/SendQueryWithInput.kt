/*
 * Runs a tRPC query as a GET: the input is wrapped in TRPCRequest, JSON-encoded with the client's
 * date format and placed in the URL's query string. URL building happens before Async.run, so a
 * bad URL throws errorParsingUrl or errorParsingUrlComponents without any network call. Inside
 * Async.run the request passes through the middlewares and the shared URLSession, and the first
 * entry of the reply is walked through result and then data. That data subtree is re-encoded and
 * decoded as OutputType; every other shape logs what it found and throws missingOutputPayload.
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
import skip.lib.Decodable
import skip.lib.Encodable
import skip.lib.NullReturnException
import skip.lib.aserror
import skip.lib.arrayOf
import skip.lib.decode
import skip.lib.sref

/**
 * Sends a tRPC query as a batched GET and decodes `result.data` of the first batch entry into
 * OutputType. Any other response shape throws TRPCError missingOutputPayload.
 */
internal suspend inline fun <reified OutputType : Decodable> sendQuery(url: URL, client: TRPCClient, input: Encodable, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<OutputType>): OutputType {
    // Nullable so that a failed construction can be told apart from a successful one below.
    var components: URLComponents? = null
    // A NullReturnException leaves components null, which is reported as errorParsingUrl.
    try { components = URLComponents(url = url, resolvingAgainstBaseURL = false) } catch (_: NullReturnException) { }
    if (components == null) {
        throw TRPCError(code = TRPCErrorCode.errorParsingUrl, message = "Could not create URLComponents from the given url: $url")
    }
    val encoder = JSONEncoder()
    // Dates in the input use the client's formatter, so they match what the server parses.
    encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter)
    // TRPCRequest(input) is encoded rather than input itself, so the query carries whatever shape
    // that wrapper encodes to.
    val data: Data = encoder.encode(TRPCRequest(input))
    // The query sends batch=1, and input carries the JSON-encoded request as text.
    components.queryItems = arrayOf<URLQueryItem?>(URLQueryItem(name = "batch", value = "1"), URLQueryItem(name = "input", value = String(data = data, encoding = StringEncoding.utf8)!!))
    // Setting queryItems above replaces any query the caller's url already had; url is null when
    // the parts cannot form a URL.
    val finalURL = components.url.sref()
    if ((finalURL == null)) {
        throw TRPCError(code = TRPCErrorCode.errorParsingUrlComponents, message = "Could not generate final URL after including parameters.")
    }
    // The block's result is this function's result, and return@l is the only successful exit from
    // it.
    return Async.run l@{
        var request = URLRequest(url = finalURL)
        request.httpMethod = "GET"
        // A GET carries no body; the input travels only in the URL.
        request.httpBody = null
        request.addValue(value = "application/json", forHTTPHeaderField = "Content-Type")
        // Uses the same User-Agent format as the body-sending sendQuery, with 0.0.0 and 0 as the
        // defaults.
        request.addValue(value = "RalrivoAndroid/${appVersion ?: "0.0.0"} (${buildNumber ?: 0})", forHTTPHeaderField = "User-Agent")
        for (middleware in middlewares.sref()) {
            request = middleware(request)
        }
        // Middlewares may have changed these, so they are set again
        request.httpMethod = "GET"
        request.httpBody = null
        // Only the body bytes are kept; the HTTP status is not looked at.
        val data = URLSession.shared.data(for_ = request).element0
        // A batch response is a JSON array, and only its first entry is read.
        val decodedJSON: DecodableValue = JSONDecoder().decode(Array::class, elementType = DecodableValue::class, from = data)[0]
        _log("found decodedJSON")
        _log("${decodedJSON}")
        when (decodedJSON) {
            is DecodableValue.DictionaryCase -> {
                _log("aaa")
                // A reply without a result key goes straight to the throw.
                val res = decodedJSON.associated0["result"]
                if (res != null) {
                    _log("bbb")
                    when (res) {
                        is DecodableValue.DictionaryCase -> {
                            _log("ccc")
                            val dat = res.associated0["data"]
                            if (dat != null) {
                                _log("FOUND TRPC DATA!!!")
                                // The `data` subtree is encoded back to JSON so the typed decoder
                                // can decode it as OutputType.
                                val res = JSONEncoder().encode(dat)
                                // No date strategy is set here, so client.dateFormatter affects
                                // only how the input is encoded, not how OutputType is decoded.
                                val decoder = JSONDecoder()
                                // A decoding failure is only logged and falls through to
                                // missingOutputPayload, so the decode error itself never reaches
                                // the caller.
                                try { _log(String(data = res, encoding = StringEncoding.utf8)!!); return@l decoder.decode(OutputType::class, from = res) } catch (err: Throwable) { val error = err.aserror()
                                    _log("ERROR DECODING!!!")
                                    _log("${error}")
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            is DecodableValue.ArrayCase -> _log("WE HAVE AN ARRAY!!?!")
            is DecodableValue.StringCase -> {
                // A top-level string is only logged, then ends in the throw like every other reply
                // that is not a dictionary.
                val string = decodedJSON.associated0
                _log("WE HAVE A STRING!!?!")
                _log(string)
            }
            is DecodableValue.BoolCase -> _log("WE HAVE AN BOOL!!?!")
            is DecodableValue.IntCase -> _log("WE HAVE AN INT!!?!")
            is DecodableValue.DoubleCase -> _log("WE HAVE AN DOUBLE!!?!")
            else -> _log("NOTHING")
        }
        // Reached for every response without `result.data`, including tRPC error responses.
        throw TRPCError(code = TRPCErrorCode.missingOutputPayload, message = "Missing output payload.", null)
    }
}
