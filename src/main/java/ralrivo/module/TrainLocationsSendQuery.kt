/*
 * Sends a tRPC query as an HTTP GET. The input is wrapped in a TRPCRequest and JSON-encoded, then
 * added as the input query parameter next to batch=1. The final URL is passed to sendRequest with
 * no body, and the result is cast to the caller's Output.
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

suspend fun <Output> sendTrainLocationsQuery(url: URL, client: TRPCClient, input: Encodable, middlewares: Array<TRPCMiddleware>, outputType: KClass<*>): Output {
        // A NullReturnException from the initializer becomes null, so the check below throws
        // errorParsingUrl instead.
        var components = try {
            URLComponents(url = url, resolvingAgainstBaseURL = false)
        } catch (_: NullReturnException) {
            null
        }
        if (components == null) {
            throw TRPCError(TRPCErrorCode.errorParsingUrl, message = "Could not create URLComponents from the given url: ${url}")
        }
        val encoder = JSONEncoder()
        // Dates inside the input are written using the client's dateFormatter.
        encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter)
        val data = encoder.encode(TRPCRequest(input))
        // A tRPC GET query carries the batched JSON input as a query parameter
        components.queryItems = arrayOf(URLQueryItem(name = "batch", value = "1"), URLQueryItem(name = "input", value = String(data = data, encoding = StringEncoding.utf8)!!))
        // Assigning queryItems replaces any query the original url had.
        val finalUrl = components.url.sref() ?: throw TRPCError(TRPCErrorCode.errorParsingUrlComponents, message = "Could not generate final URL after including parameters.")
        // The cast is unchecked, so outputType must match Output.
        return Async.run {
            sendRequest(finalUrl, httpMethod = "GET", bodyData = null, middlewares = middlewares, outputType = outputType)
        } as Output
    }
