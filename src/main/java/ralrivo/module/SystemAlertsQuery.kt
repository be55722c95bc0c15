/*
 * Builds a batched GET URL for a tRPC query and hands it to SystemAlertsRequest.send. It parses
 * the base URL, wraps the input in a TRPCRequest and JSON-encodes it using the client's date
 * format. The encoded text becomes the "input" query parameter, next to "batch=1". The request is
 * then sent with no body, and the middlewares and outputType are passed through unchanged.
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
import skip.lib.Array
import skip.lib.Async
import skip.lib.Encodable
import skip.lib.NullReturnException
import skip.lib.arrayOf
import skip.lib.sref

internal open class SystemAlertsQuery {

    companion object {

        suspend fun run(url: URL, client: TRPCClient, input: Encodable?, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<out Any>): Any {
            // URLComponents reports failure with NullReturnException; catching it turns a bad URL
            // into null, so the check below can raise a typed TRPCError instead.
            val existingComponents: URLComponents? = try {
                URLComponents(url = (url), resolvingAgainstBaseURL = false)
            } catch (e: NullReturnException) {
                null
            }

            val components = existingComponents
            if (components == null) {
                throw TRPCError(code = TRPCErrorCode.errorParsingUrl, message = "Could not create URLComponents from the given url: " + (url))
            }
            val jsonEncoder = JSONEncoder()
            // Dates inside the input are written with client.dateFormatter rather than the
            // encoder's default date strategy.
            jsonEncoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter)
            // The encoded request is sent as the "input" query parameter.
            val encodedInputData = jsonEncoder.encode(value = TRPCRequest<Encodable>(zero = input))
            val queryItems = arrayOf(URLQueryItem(name = "batch", value = "1"), URLQueryItem(name = "input", value = String(data = encodedInputData, encoding = StringEncoding.utf8)!!))
            // Assigning queryItems replaces any query already on url, so only batch and input are
            // sent.
            components.queryItems = (queryItems)
            // components.url can still come out null once the items are set; that case raises
            // errorParsingUrlComponents instead of errorParsingUrl.
            val finalUrl = (components.url).sref() ?: throw TRPCError(code = TRPCErrorCode.errorParsingUrlComponents, message = "Could not generate final URL after including parameters.")
            return Async.run {
                SystemAlertsRequest.send(url = (finalUrl), httpMethod = "GET", bodyData = null, middlewares = middlewares, outputType = outputType)
            }
        }
    }
}
