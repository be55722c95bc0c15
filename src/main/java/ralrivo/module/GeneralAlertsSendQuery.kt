/*
 * Sends an encodable input as a GET request. The url is split into components, and the input is
 * wrapped in TRPCRequest and JSON-encoded. That JSON becomes the input query item next to batch=1,
 * and the rebuilt URL goes to sendRequest. A null result at either URL step throws TRPCError with
 * that step's own code.
 */
package ralrivo.module

import kotlin.reflect.KClass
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

suspend fun generalAlertsSendQuery(
    url: URL,
    client: TRPCClient,
    input: Encodable,
    middlewares: Array<TRPCMiddleware>,
    outputType: KClass<*>
): Any? {
    // The URLComponents initializer is failable and signals failure with NullReturnException
    val components = try { URLComponents(url, false) } catch (_: NullReturnException) { null }
    if (components == null) {
        throw TRPCError(TRPCErrorCode.errorParsingUrl, "Could not create URLComponents from the given url: " + url)
    }

    val encoder = JSONEncoder()
    // Dates inside the input are written with the client's dateFormatter.
    encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter)
    val data = encoder.encode(TRPCRequest(input))

    // This assignment drops any query already on url, and the !! throws if the encoded bytes do
    // not form a UTF-8 string.
    components.queryItems = arrayOf(
        URLQueryItem(name = "batch", value = "1"),
        URLQueryItem(name = "input", value = String(data, encoding = StringEncoding.utf8)!!)
    )

    val finalUrl = components.url.sref()
    if (finalUrl == null) {
        throw TRPCError(TRPCErrorCode.errorParsingUrlComponents, "Could not generate final URL after including parameters.")
    }

    // The body stays null because the input travels in the query; middlewares and outputType pass
    // through unchanged.
    return Async.run {
        sendRequest(
            url = finalUrl,
            httpMethod = "GET",
            bodyData = null,
            middlewares = middlewares,
            outputType = outputType,
        )
    }
}
