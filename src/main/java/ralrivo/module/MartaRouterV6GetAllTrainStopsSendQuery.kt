/*
 * Builds the URL for the all-train-stops query and sends it as a GET request. The caller's input
 * is wrapped in a TRPCRequest and JSON-encoded with the client's date formatter. The encoded JSON
 * goes into the input query parameter beside batch=1. The finished URL is handed to
 * sendGetAllTrainStopsQuery inside Async.run. If the URL cannot be parsed or rebuilt, a TRPCError
 * is thrown before anything is sent.
 */
package ralrivo.module

import skip.foundation.JSONEncoder
import skip.foundation.String
import skip.foundation.StringEncoding
import skip.foundation.URL
import skip.foundation.URLComponents
import skip.foundation.URLQueryItem
import skip.lib.Array
import skip.lib.Async
import skip.lib.Encodable
import skip.lib.NullReturnException
import skip.lib.arrayOf
import skip.lib.sref
import kotlin.reflect.KClass

internal suspend fun sendQueryGetAllTrainStops(url: URL, client: TRPCClient, input: Encodable, middlewares: skip.lib.Array<AnyTRPCMiddleware>?, outputType: KClass<*>): Any? {
    // A URL that URLComponents rejects surfaces as NullReturnException
    var components = try {
        URLComponents(url = url, resolvingAgainstBaseURL = false)
    } catch (e: NullReturnException) {
        null
    }
    // A thrown NullReturnException and a null result both end here with errorParsingUrl, before
    // any encoding is done.
    if (components == null) {
        throw TRPCError(code = TRPCErrorCode.errorParsingUrl, message = "Could not create URLComponents from the given url: ${url}")
    }

    val combinedQueryItems: skip.lib.Array<URLQueryItem> = run {
        var trpcRequest = TRPCRequest(zero = input)
        val encoder = JSONEncoder()
        // Dates in the input are written with the client's dateFormatter, so the server must read
        // that same format.
        encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter)
        val batchConfigData = encoder.encode(trpcRequest)

        // The encoded request is passed as a JSON string in the query parameters
        val standardizedInputString = String(data = batchConfigData, encoding = StringEncoding.utf8)!!

        arrayOf(URLQueryItem(name = "batch", value = "1"), URLQueryItem(name = "input", value = standardizedInputString))
    }
    // Assigning queryItems replaces any query the incoming url already had, so only batch and
    // input remain.
    components.queryItems = combinedQueryItems

    val finalUrl = components.url.sref()
    // The components can fail to form a URL even after parsing succeeded, which is reported as a
    // separate error code.
    if (finalUrl == null) {
        throw TRPCError(code = TRPCErrorCode.errorParsingUrlComponents, message = "Could not generate final URL after including parameters.")
    }

    // A null middlewares list becomes an empty array, and the body stays null because the input
    // travels in the URL.
    return Async.run { sendGetAllTrainStopsQuery(url = finalUrl, httpMethod = "GET", bodyData = null, middlewares = middlewares ?: arrayOf(), outputType = outputType) }
}
