/*
 * Builds a batched GET query by putting the JSON-encoded input into the URL's query string, then
 * sends it through sendHttpRequest with no body. Bad URLs raise distinct TRPCError codes before
 * any request is made.
 */
package ralrivo.module

import kotlin.reflect.KClass

import skip.foundation.JSONEncoder
import skip.foundation.String
import skip.foundation.StringEncoding
import skip.foundation.URL
import skip.foundation.URLComponents
import skip.foundation.URLQueryItem
import skip.foundation.URLRequest
import skip.lib.Async
import skip.lib.Decodable
import skip.lib.Encodable
import skip.lib.NullReturnException
import skip.lib.sref

internal suspend inline fun <reified T: Decodable> sendQuery(
    url: URL,
    client: TRPCClient,
    input: Encodable?,
    middlewares: skip.lib.Array<suspend ((URLRequest) -> URLRequest)>,
    outputType: KClass<T>
): T {
    // A NullReturnException from the initializer becomes null, so the failure is reported as
    // errorParsingUrl.
    val components = (try {
        URLComponents(url = url, resolvingAgainstBaseURL = false)
    } catch (_: NullReturnException) {
        null
    })
    if (components == null) {
        throw TRPCError(code = TRPCErrorCode.errorParsingUrl, message = "Could not create URLComponents from the given url: ${url}")
    }
    val encoder = JSONEncoder()
    // Dates in the input are written with the client's dateFormatter instead of the encoder's
    // default strategy.
    encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter)
    val serializedInput = encoder.encode(TRPCRequest<Encodable>(input))
    // Replaces any query items already on url with exactly two: batch=1, and input holding the
    // UTF-8 JSON text of the wrapped input.
    components.queryItems = skip.lib.arrayOf(URLQueryItem(name = "batch", value = "1"), URLQueryItem(name = "input", value = String(data = serializedInput, encoding = StringEncoding.utf8)!!))
    val finalUrl = components.url.sref()
    if (finalUrl == null) {
        throw TRPCError(code = TRPCErrorCode.errorParsingUrlComponents, message = "Could not generate final URL after including parameters.")
    }
    return Async.run {
        sendHttpRequest(url = finalUrl, httpMethod = "GET", bodyData = null, middlewares = middlewares, outputType = outputType)
    }
}
