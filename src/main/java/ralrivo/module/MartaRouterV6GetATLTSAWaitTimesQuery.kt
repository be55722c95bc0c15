/*
 * Builds a GET request for a batched tRPC query. The input is encoded as JSON into the URL's query
 * parameters. The finished URL and the middlewares then go to the request function, which returns
 * the decoded output.
 */
package ralrivo.module

import kotlin.reflect.KClass
import skip.foundation.JSONEncoder
import skip.foundation.StringEncoding
import skip.foundation.URL
import skip.foundation.URLComponents
import skip.foundation.URLQueryItem
import skip.foundation.URLRequest
import skip.foundation.String
import skip.lib.Array
import skip.lib.Async
import skip.lib.Encodable
import skip.lib.NullReturnException
import skip.lib.arrayOf
import skip.lib.sref

suspend fun MartaRouterV6GetATLTSAWaitTimesQuery(url: URL, client: TRPCClient, input: Encodable, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<*>): Any? {
    // If URLComponents cannot be built, the NullReturnException becomes null here, and that null
    // is turned into an errorParsingUrl TRPCError just below.
    val components = try {
        URLComponents(url = url, resolvingAgainstBaseURL = false)
    } catch (e: NullReturnException) {
        null
    }

    val theComponents = if (components == null) {
        throw TRPCError(code = TRPCErrorCode.errorParsingUrl, message = "Could not create URLComponents from the given url: ${url}")
    } else {
        components
    }
    val encoder = JSONEncoder()
    // Dates inside the input use the client's own formatter, so they serialize the same way the
    // client formats them elsewhere.
    encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter)
    // The input is wrapped in TRPCRequest under its zero property before encoding.
    val data = encoder.encode(TRPCRequest(zero = input)).sref()

    // Setting queryItems replaces any query already on the url. The result carries batch=1 and the
    // whole encoded input as one UTF-8 JSON string.
    theComponents.queryItems = arrayOf(
        URLQueryItem(name = "batch", value = "1"),
        URLQueryItem(name = "input", value = String(data, StringEncoding.utf8)!!)
    )

    val finalUrl = theComponents.url?.sref() ?: throw TRPCError(code = TRPCErrorCode.errorParsingUrlComponents, message = "Could not generate final URL after including parameters.")
    return Async.run {
        MartaRouterV6GetATLTSAWaitTimesRequest(url = finalUrl, httpMethod = "GET", bodyData = null, middlewares = middlewares, outputType = outputType)
    }
}
