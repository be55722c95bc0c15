/*
 * Sends a prepared request and pulls the procedure's output out of a batched JSON response.
 * Default headers are set first, then each middleware may rewrite the request. The response body
 * is read as a JSON array whose first entry must be an object holding result.data. That value is
 * re-encoded and decoded as OUTPUT. Every other shape, and any failure to decode, ends in a
 * missingOutputPayload error.
 */
package ralrivo.module

import kotlin.reflect.KClass

import skip.foundation.Data
import skip.foundation.JSONDecoder
import skip.foundation.JSONEncoder
import skip.foundation.StringEncoding
import skip.foundation.String
import skip.foundation.URL
import skip.foundation.URLRequest
import skip.foundation.URLSession
import skip.lib.Array
import skip.lib.Decodable
import skip.lib.Encodable
import skip.lib.aserror
import skip.lib.sref

internal suspend inline fun <PROCEDURE, INPUT, reified OUTPUT> busTimetableRequest(url: URL, httpMethod: String, bodyData: Data? = null, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<OUTPUT>): OUTPUT where INPUT : Encodable, OUTPUT : Decodable, PROCEDURE : TRPCProcedure<INPUT, OUTPUT> {
    var request = URLRequest(url = url)
    request.httpMethod = httpMethod
    request.httpBody = bodyData
    request.addValue("application/json", forHTTPHeaderField = "Content-Type")
    // A missing app version or build number falls back to 0.0.0 and 0, giving RalrivoAndroid/0.0.0
    // (0).
    request.addValue("RalrivoAndroid/${appVersion ?: "0.0.0"} (${buildNumber ?: 0})", forHTTPHeaderField = "User-Agent")
    // Middlewares run in array order, and each gets the request the previous one returned.
    for (middleware in middlewares.sref()) {
        request = middleware(request)
    }
    // Method and body are set again after the middlewares, so any changes a middleware makes to
    // them never reach the request that is sent.
    request.httpMethod = httpMethod
    request.httpBody = bodyData
    var data = URLSession.shared.data(request).element0
    // The top-level response must be a JSON array. Each element is collected as a DecodableValue
    // and only index 0 is used, so an empty array throws IndexOutOfBoundsException.
    var decoder = JSONDecoder().decoder(from = data).unkeyedContainer()
    val decodedJSON = run {
        val array = mutableListOf<DecodableValue>()
        while (!decoder.isAtEnd()) {
            val element = decoder.decode(DecodableValue::class)
            array.add(element)
        }
        array
    }[0]

    _log("found decodedJSON")
    _log(decodedJSON.toString())

    // The payload is expected at result.data of the first batch entry
    when(decodedJSON) {
        is DecodableValue.ArrayCase -> {
            _log("WE HAVE AN ARRAY!!?!")
        }
        is DecodableValue.BoolCase -> {
            _log("WE HAVE AN BOOL!!?!")
        }
        is DecodableValue.DictionaryCase -> {
            _log("aaa")
            decodedJSON.associated0["result"]?.let { resultData ->
                _log("bbb")
                when(resultData) {
                    is DecodableValue.DictionaryCase -> {
                        _log("ccc")
                        resultData.associated0["data"]?.let { subResultData ->
                            _log("FOUND TRPC DATA!!!")
                            var output: OUTPUT

                            // The nested value is encoded back to JSON bytes so the standard
                            // decoder can build OUTPUT from it.
                            val data = JSONEncoder().encode(subResultData)
                            try {
                                val jsonOutput = String(data = data, encoding = StringEncoding.utf8)!!
                                _log(jsonOutput)
                                output = JSONDecoder().decode(outputType, from = data)
                                return output
                            } catch (error: Throwable) {
                                val err = error.aserror()
                                _log("ERROR DECODING!!!")
                                _log(err.toString())
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        is DecodableValue.DoubleCase -> {
            _log("WE HAVE AN DOUBLE!!?!")
        }
        is DecodableValue.IntCase -> {
            _log("WE HAVE AN INT!!?!")
        }
        is DecodableValue.StringCase -> {
            _log("WE HAVE A STRING!!?!")
            _log(decodedJSON.associated0)
        }
        else -> {
            _log("NOTHING")
        }
    }

    throw TRPCError(TRPCErrorCode.missingOutputPayload, "Missing output payload.", null)
}
