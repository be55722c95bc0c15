/*
 * Turns a typed procedure input into a batched GET request and returns the decoded output. The
 * input is wrapped in TRPCRequest, encoded to JSON with the client's date formatter, and put into
 * the URL's query. The finished URL is passed to busTimetableRequest, which sends it and decodes
 * OUTPUT.
 */
package ralrivo.module

import kotlin.reflect.KClass

import skip.foundation.JSONEncoder
import skip.foundation.StringEncoding
import skip.foundation.String
import skip.foundation.URL
import skip.foundation.URLComponents
import skip.foundation.URLQueryItem
import skip.foundation.URLRequest
import skip.lib.Array
import skip.lib.Async
import skip.lib.Decodable
import skip.lib.Encodable
import skip.lib.NullReturnException
import skip.lib.arrayOf
import skip.lib.sref

internal suspend inline fun <PROCEDURE, INPUT, reified OUTPUT>busTimetableQuery(url: URL, client: TRPCClient, input: INPUT, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<OUTPUT>): OUTPUT where INPUT : Encodable, OUTPUT : Decodable, PROCEDURE : TRPCProcedure<INPUT, OUTPUT> {
    // Fails early with errorParsingUrl when the URL cannot be split into components, before any
    // encoding is done.
    val components = (try { URLComponents(url, resolvingAgainstBaseURL = false) } catch (e: NullReturnException) { null }) ?: throw TRPCError(code = TRPCErrorCode.errorParsingUrl, message = "Could not create URLComponents from the given url: ${url}")
    val data = JSONEncoder()
        .also { it.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter) }
        .encode(TRPCRequest(zero = input))
    // Assigning queryItems replaces any query the URL already had with exactly batch=1 and the
    // JSON input.
    components.queryItems = arrayOf(
        URLQueryItem(name = "batch", value = "1"),
        URLQueryItem(name = "input", value = String(data = data, encoding = StringEncoding.utf8)!!),
    )
    // If the rebuilt URL is null, this raises errorParsingUrlComponents.
    val finalUrl = components.url.sref() ?: throw TRPCError(code = TRPCErrorCode.errorParsingUrlComponents, message = "Could not generate final URL after including parameters.")
    return Async.run l@{
        return@l busTimetableRequest<PROCEDURE, INPUT, OUTPUT>(url = finalUrl, httpMethod = "GET", middlewares = middlewares, outputType = outputType)
    }
}
