/*
 * Builds a tRPC batch GET query by JSON-encoding the input into the URL's query string, then hands
 * the finished URL to sendRequest with the middlewares and the output type it should decode.
 */
package ralrivo.module

import kotlin.reflect.KClass
import skip.foundation.JSONEncoder
import skip.foundation.StringEncoding
import skip.foundation.String
import skip.foundation.URL
import skip.foundation.URLComponents
import skip.foundation.URLQueryItem
import skip.lib.Array
import skip.lib.Async
import skip.lib.Decodable
import skip.lib.Encodable
import skip.lib.NullReturnException
import skip.lib.arrayOf
import skip.lib.sref

internal suspend inline fun <reified Output: Decodable> TRPCClient.busArrivalUpdatesSendQuery(url: URL, input: Encodable, middlewares: Array<TRPCMiddleware>, outputType: KClass<Output>): Output = Async.run l@{
    // A NullReturnException from the URLComponents constructor becomes null, so that failure and a
    // null result both raise the same errorParsingUrl error.
    val components = (try { URLComponents(url, false) } catch (_: NullReturnException) { null })
    if (components == null) {
        throw TRPCError(TRPCErrorCode.errorParsingUrl, "Could not create URLComponents from the given url: ${url}")
    }
    val encoder = JSONEncoder()
    // Dates inside the input are written as strings from dateFormatter instead of the encoder's
    // default date form.
    encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(dateFormatter)
    val data = encoder.encode(TRPCRequest(input))
    // tRPC batch query: the JSON-encoded input travels in the query string
    components.queryItems = arrayOf(URLQueryItem("batch", "1"), URLQueryItem("input", String(data, StringEncoding.utf8)!!))
    val requestUrl = components.url.sref()
    // Assigning the query items can leave the components unable to form a URL, which is reported
    // as a separate error code.
    if (requestUrl == null) {
        throw TRPCError(TRPCErrorCode.errorParsingUrlComponents, "Could not generate final URL after including parameters.")
    }
    // Sends the GET request through the middlewares and decodes the response
    return@l sendRequest(requestUrl, "GET", null, middlewares, outputType) as Output
}
