/*
 * Turns a query input into a GET request. The input is wrapped in TRPCRequest, JSON-encoded with
 * the client's date formatter and placed in the URL's query string next to batch=1. The resulting
 * URL goes to SendQueryRequest, which sends it with no body and decodes the Output.
 */
package ralrivo.module

import skip.foundation.JSONEncoder
import skip.foundation.String
import skip.foundation.StringEncoding
import skip.foundation.URL
import skip.foundation.URLComponents
import skip.foundation.URLQueryItem
import skip.lib.Async
import skip.lib.Encodable
import skip.lib.NullReturnException
import skip.lib.arrayOf
import skip.lib.sref
import kotlin.reflect.KClass

// MARK: - SendQueryRunner

/// Handles query-specific request building (GET with input in query params) and decoding.
internal class SendQueryRunner<Output: Any, Input: Encodable>(
    private val url: URL,
    private val client: TRPCClient,
    private val input: Input,
    private val middlewares: TRPCProcedureMiddlewares,
    private val outputType: KClass<Output>
) {
    suspend operator fun invoke(): Output {

        // A NullReturnException is mapped to null, so both failure paths end in the same
        // errorParsingUrl error.
        val urlComponents = try {
            URLComponents(url = url, resolvingAgainstBaseURL = false)
        } catch (e: NullReturnException) {
            null
        } ?: throw TRPCError(code = TRPCErrorCode.errorParsingUrl, message = "Could not create URLComponents from the given url: $url")

        val inputData = JSONEncoder().also {
            it.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter)
        }.encode(TRPCRequest(input))

        // Any query items already on the URL are replaced by these two; batch=1 is why the reply
        // is an array that SendQueryRequest reads by its first element.
        val queryItems = arrayOf(
            URLQueryItem(name = "batch", value = "1"),
            URLQueryItem(name = "input", value = String(data = inputData, encoding = StringEncoding.utf8)!!)
        )

        urlComponents.queryItems = queryItems
        val finalURL = urlComponents.url.sref() ?: throw TRPCError(code = TRPCErrorCode.errorParsingUrlComponents, message = "Could not generate final URL after including parameters.")

        // The request is sent as GET with a null body because the input travels in the URL, and it
        // runs inside Async.run.
        return Async.run(suspend {
            SendQueryRequest(
                url = finalURL,
                httpMethod = "GET",
                bodyData = null,
                middlewares = middlewares,
                outputType = outputType
            ).invoke()
        })
    }
}
