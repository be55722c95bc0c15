/*
 * Builds a batched GET request: the input is wrapped in TRPCRequest, JSON-encoded with the
 * client's date formatter, and put in the URL query beside batch=1. A URL that cannot be parsed or
 * rebuilt throws TRPCError, and the finished URL is sent by an overload of sendBusLocationsQuery
 * run through Async.run.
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
import skip.lib.Encodable
import skip.lib.NullReturnException
import skip.lib.arrayOf
import skip.lib.sref

internal suspend fun sendBusLocationsQuery(client: TRPCClient, url: URL, input: Encodable, middlewares: Array<TRPCMiddleware>?, outputType: KClass<*>): Any? {
    val components = try { URLComponents(url = url, resolvingAgainstBaseURL = false) } catch (_: NullReturnException) { null } ?: throw TRPCError(code = TRPCErrorCode.errorParsingUrl, message = "Could not create URLComponents from the given url: " + url)
    val serializedInput = JSONEncoder().apply { dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter) }.encode(TRPCRequest(zero = input))
    // Setting queryItems replaces any query already on url, so only batch and input are sent.
    components.queryItems = arrayOf(
        URLQueryItem(name = "batch", value = "1"),
        URLQueryItem(name = "input", value = String(serializedInput, StringEncoding.utf8)!!)
    )
    val finalURL = components.url.sref()
    if (finalURL == null) {
        throw TRPCError(code = TRPCErrorCode.errorParsingUrlComponents, message = "Could not generate final URL after including parameters.")
    }
    // A null middleware list becomes an empty one, and no body is sent because the input travels
    // in the URL.
    val input = suspend { sendBusLocationsQuery(url = finalURL, httpMethod = "GET", bodyData = null, middlewares = middlewares ?: arrayOf(), outputType = outputType) }
    return Async.run(input)
}
