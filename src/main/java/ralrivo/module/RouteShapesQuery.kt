/*
 * Builds a batched tRPC GET for route shapes. It JSON-encodes the input with the client's date
 * format into batch and input query items on a copy of url. It then passes the final URL, the
 * middlewares and the output type to RouteShapesRequest, which sends the call and decodes the
 * reply.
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

class RouteShapesQuery {
    var url: URL
    var client: TRPCClient
    var input: Encodable
    var middlewares: Array<suspend (URLRequest) -> URLRequest>
    var outputType: KClass<*>

    internal constructor(url: URL, client: TRPCClient, input: Encodable, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<*>) {
        this.url = url
        this.client = client
        this.input = input
        this.middlewares = middlewares
        this.outputType = outputType
    }

    suspend fun run(): MartaRouterV6.GetRouteShapesOutputType {
        // A URL that URLComponents cannot parse ends in an errorParsingUrl TRPCError before
        // anything is encoded.
        val components = (try { URLComponents(url, resolvingAgainstBaseURL = false) } catch (e: NullReturnException) { null }) ?: throw TRPCError(TRPCErrorCode.errorParsingUrl, "Could not create URLComponents from the given url: " + url)

        // encode "input" query
        val encoder = JSONEncoder()
        // Dates inside the input are written with the client's own formatter.
        encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter)

        // The initializer still reads the input property; after this line, input names the encoded
        // JSON bytes.
        val input = encoder.encode(TRPCRequest(zero = input))

        // Setting queryItems replaces any query already on url; batch=1 matches the array-shaped
        // reply that RouteShapesRequest unpacks.
        components.queryItems = arrayOf<URLQueryItem>(URLQueryItem(name = "batch", value = "1"), URLQueryItem(name = "input", value = String(input, encoding = StringEncoding.utf8)!!))

        val finalURL = components.url.sref() ?: throw TRPCError(TRPCErrorCode.errorParsingUrlComponents, "Could not generate final URL after including parameters.")

        return Async.run { RouteShapesRequest(url = finalURL, httpMethod = "GET", bodyData = null, middlewares = middlewares, outputType = outputType).run() }
    }
}
