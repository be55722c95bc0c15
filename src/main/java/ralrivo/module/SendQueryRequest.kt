/*
 * Sends one HTTP request built from a URL, a method, an optional body and a middleware chain, then
 * pulls a typed value out of a batched tRPC-style JSON reply. The reply must be a JSON array whose
 * first element has the shape { result: { data } }. The data subtree is re-encoded and then
 * decoded into Output by a decoder chosen from the requested class. Any other shape, or a decode
 * failure, ends in a TRPCError with missingOutputPayload.
 */
package ralrivo.module

import skip.foundation.Data
import skip.foundation.JSONDecoder
import skip.foundation.JSONEncoder
import skip.foundation.String
import skip.foundation.StringEncoding
import skip.foundation.URL
import skip.foundation.URLRequest
import skip.foundation.URLSession
import skip.lib.Array
import skip.lib.SingleValueDecodingContainer
import skip.lib.aserror
import skip.lib.sref
import kotlin.reflect.KClass

/// Executes the request and decodes the response.
class SendQueryRequest<Output: Any>(
    private val url: URL,
    private val httpMethod: String,
    private val bodyData: Data?,
    private val middlewares: TRPCProcedureMiddlewares,
    private val outputType: KClass<Output>
) {
    /**
     * Must be called from a coroutine, since the URLSession data call suspends. It returns only
     * when a decoded Output is found and throws otherwise.
     */
    suspend operator fun invoke(): Output {
        var request = URLRequest(url = url)

        request.httpMethod = httpMethod
        request.httpBody = bodyData

        request.addValue("application/json", forHTTPHeaderField = "Content-Type")
        // App version and build number fall back to 0.0.0 and 0 when null; for example, version
        // 1.2 with build 7 gives RalrivoAndroid/1.2 (7).
        request.addValue("RalrivoAndroid/${appVersion ?: "0.0.0"} (${buildNumber ?: 0})", forHTTPHeaderField = "User-Agent")

        // Middlewares run in list order, and each receives the request returned by the one before,
        // so later ones see earlier changes.
        for (middleware in middlewares.sref()) {
            request = middleware(request)
        }

        // Method and body are set again after the middlewares so none of them can change what is
        // sent, while any headers they added are kept.
        request.httpMethod = httpMethod
        request.httpBody = bodyData

        val (data, _) = URLSession.shared.data(request)

        // The top level is read as an unkeyed container, that is a JSON array, matching the
        // batched reply; each element is collected as a DecodableValue.
        val container = JSONDecoder().decoder(from = data).unkeyedContainer()
        val decodedValues = ArrayList<DecodableValue>()
        while (!container.isAtEnd) {
            decodedValues.add(container.decode(DecodableValue::class))
        }
        // Only the first element is used, which is the reply to the single batched call.
        val decodedJSON = Array(decodedValues, nocopy = true)[0]

        _log("found decodedJSON")
        _log(decodedJSON.toString())

        // The output is expected at { result: { data } }
        when (decodedJSON) {
            is DecodableValue.DictionaryCase -> {
                val dictionary = decodedJSON.associated0
                _log("aaa")

                dictionary["result"]?.let {
                    _log("bbb")

                    when (it) {
                        is DecodableValue.DictionaryCase -> {
                            _log("ccc")

                            val dict = it.associated0
                            val data = dict["data"]

                            if (data != null) {
                                _log("FOUND TRPC DATA!!!")

                                // The data subtree is encoded back to JSON bytes so it can be
                                // decoded a second time into the concrete Output type.
                                val encoder = JSONEncoder()
                                val dataJson = encoder.encode(data)
                                val decoder = JSONDecoder()

                                try {
                                    _log(String(data = dataJson, encoding = StringEncoding.utf8)!!)
                                    // Built-in numeric, Boolean, String and unsigned classes map
                                    // to dedicated decoder objects, and any other class is handed
                                    // to DecodeFallback. For example, the reply
                                    // [{"result":{"data":true}}] with Output Boolean picks
                                    // DecodeBool and returns true.
                                    val decodeOutput: (SingleValueDecodingContainer) -> Any = when (outputType) {
                                        Boolean::class -> DecodeBool
                                        String::class -> DecodeString
                                        Byte::class -> DecodeByte
                                        Short::class -> DecodeShort
                                        Int::class -> DecodeInt
                                        Long::class -> DecodeLong
                                        Float::class -> DecodeFloat
                                        Double::class -> DecodeDouble
                                        UByte::class -> DecodeUByte
                                        UShort::class -> DecodeUShort
                                        UInt::class -> DecodeUInt
                                        ULong::class -> DecodeULong
                                        else -> DecodeFallback(outputType)
                                    }
                                    @Suppress("UNCHECKED_CAST")
                                    return decodeOutput(decoder.decoder(from = dataJson).singleValueContainer()) as Output
                                } catch (t: Throwable) {
                                    val error = t.aserror()
                                    _log("ERROR DECODING!!!")
                                    _log(error.toString())
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }

            is DecodableValue.ArrayCase -> _log("WE HAVE AN ARRAY!!?!")
            is DecodableValue.StringCase -> {
                val decoded = decodedJSON.associated0
                _log("WE HAVE A STRING!!?!")
                _log(decoded)
            }
            is DecodableValue.BoolCase -> _log("WE HAVE AN BOOL!!?!")
            is DecodableValue.IntCase -> _log("WE HAVE AN INT!!?!")
            is DecodableValue.DoubleCase -> _log("WE HAVE AN DOUBLE!!?!")
            else -> _log("NOTHING")
        }

        // Reached for any reply that lacks result.data, that has a non-dictionary at the top or
        // under result, or whose data failed to decode.
        throw TRPCError(code = TRPCErrorCode.missingOutputPayload, message = "Missing output payload.", data = null)
    }
}
