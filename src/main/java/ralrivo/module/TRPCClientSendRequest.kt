/*
 * Sends one JSON HTTP request and decodes a typed value from the response. sendRequest builds a
 * URLRequest with a method, a body, a JSON content type and a User-Agent. It passes the request
 * through each middleware in turn, then sets the method and body again before sending. The
 * response body is read as a top-level JSON array, and its first element is taken as a
 * DecodableValue. When that element is a dictionary holding result.data, the value is encoded back
 * to JSON and decoded as outputType. Every other shape, and any decoding error, ends in a
 * TRPCError with missingOutputPayload.
 */
package ralrivo.module

import kotlin.reflect.KClass
import skip.foundation.Data
import skip.foundation.JSONDecoder
import skip.foundation.JSONEncoder
import skip.foundation.String
import skip.foundation.StringEncoding
import skip.foundation.URL
import skip.foundation.URLRequest
import skip.foundation.URLSession
import skip.lib.Array
import skip.lib.Decodable
import skip.lib.SingleValueDecodingContainer
import skip.lib.UnkeyedDecodingContainer
import skip.lib.aserror
import skip.lib.sref

    /**
     * Returns the decoded result.data value on success and otherwise throws. For example, a body
     * of [{"result":{"data":5}}] with Int::class returns 5, while [{"error":{}}] throws.
     */
    internal suspend fun sendRequest(url: URL, httpMethod: String, bodyData: Data?, middlewares: Array<(suspend (URLRequest) -> URLRequest)>, outputType: KClass<*>): Any? {
        var request = URLRequest(url = url)
        request.httpMethod = httpMethod
        request.httpBody = bodyData
        request.addValue("application/json", forHTTPHeaderField = "Content-Type")
        // With no version info the header reads "RalrivoAndroid/0.0.0 (0)"; with "1.2.3" and 45 it
        // reads "RalrivoAndroid/1.2.3 (45)".
        val s = appVersion ?: "0.0.0"
        val bn = buildNumber ?: 0
        request.addValue("RalrivoAndroid/${s} (${bn})", forHTTPHeaderField = "User-Agent")
        // Each middleware receives the request returned by the one before it, so their order in
        // the array matters.
        for (middleware in middlewares.sref()) {
            request = middleware(request)
        }
        // The method and body are set again so that no middleware can change them; headers and
        // other changes made by middlewares are kept.
        request.httpMethod = httpMethod
        request.httpBody = bodyData
        // Only the response body (element0) is used below, and the response metadata is not
        // inspected.
        val dataAndResponse = URLSession.shared.data(request)
        val decoder = JSONDecoder()
        // The body must be a top-level JSON array, because unkeyedContainer is requested on its
        // root.
        val container = decoder.decoder(dataAndResponse.element0).unkeyedContainer()
        // This is only ever called with DecodableValue::class, so the else branch is chosen and
        // every element is read with TRPCClientSendElementDecodeDecodableValue.
        fun decodeSelector(type: KClass<*>): ((UnkeyedDecodingContainer) -> Any?) = when (type) {
        Boolean::class -> TRPCClientSendElementDecodeBoolean
        String::class -> TRPCClientSendElementDecodeString
        Byte::class -> TRPCClientSendElementDecodeByte
        Short::class -> TRPCClientSendElementDecodeShort
        Int::class -> TRPCClientSendElementDecodeInt
        Long::class -> TRPCClientSendElementDecodeLong
        Float::class -> TRPCClientSendElementDecodeFloat
        Double::class -> TRPCClientSendElementDecodeDouble
        UByte::class -> TRPCClientSendElementDecodeUByte
        UShort::class -> TRPCClientSendElementDecodeUShort
        UInt::class -> TRPCClientSendElementDecodeUInt
        ULong::class -> TRPCClientSendElementDecodeULong
        else -> TRPCClientSendElementDecodeDecodableValue
        }
        var array = Array<DecodableValue>()
        // Every element of the array is decoded, although only the first one is used afterwards.
        while (!container.isAtEnd()) {
            array.append(decodeSelector(DecodableValue::class)(container) as DecodableValue)
        }
        
        // The response array must hold at least one element, since index 0 is read without a
        // check.
        val decodedJSON = array[0]
        
        _log("found decodedJSON")
        _log("$decodedJSON")
        
        // The payload is expected under result.data
        when (decodedJSON) {
        is DecodableValue.DictionaryCase -> {
            val responseDictionary = decodedJSON.associated0
            _log("aaa")
            // If "result" is present but is not a dictionary, the inner when takes its empty else
            // branch and control reaches the final throw.
            if (responseDictionary["result"] != null) {
                _log("bbb")
                val result = responseDictionary["result"]
                when (result) {
                is DecodableValue.DictionaryCase -> {
                    val resultDictionary = result.associated0
                    _log("ccc")
                    if (resultDictionary["data"] != null) {
                        _log("FOUND TRPC DATA!!!")
                        val dataValue = resultDictionary["data"]
        
                        // data is encoded back to JSON bytes so that a new decoder can read it as
                        // the requested outputType.
                        val encodedData: Data = JSONEncoder().encode(dataValue!!)
        
        
                        val decoder = JSONDecoder()
        
                        try {
        
                            // The text is decoded only for logging. If the bytes are not valid
                            // UTF-8, !! throws inside the try, and control ends at the final
                            // throw.
                            val str = String(data = encodedData, encoding = StringEncoding.utf8)!!
                            _log(str)
        
                            val dataDecoder = decoder.decoder(encodedData)
                            // The twelve primitive classes map to matching
                            // TRPCClientSendValueDecode objects, and any other class is decoded
                            // with the container's decode(type).
                            fun decoderFor(type: KClass<*>): ((SingleValueDecodingContainer) -> Any?) =
                                when(type) {
                                    Boolean::class -> TRPCClientSendValueDecodeBoolean
                                    String::class -> TRPCClientSendValueDecodeString
                                    Byte::class -> TRPCClientSendValueDecodeByte
                                    Short::class -> TRPCClientSendValueDecodeShort
                                    Int::class -> TRPCClientSendValueDecodeInt
                                    Long::class -> TRPCClientSendValueDecodeLong
                                    Float::class -> TRPCClientSendValueDecodeFloat
                                    Double::class -> TRPCClientSendValueDecodeDouble
                                    UByte::class -> TRPCClientSendValueDecodeUByte
                                    UShort::class -> TRPCClientSendValueDecodeUShort
                                    UInt::class -> TRPCClientSendValueDecodeUInt
                                    ULong::class -> TRPCClientSendValueDecodeULong
                                    else -> { c -> c.decode(type) }
                                }
                            // For example, an outputType of String::class selects
                            // TRPCClientSendValueDecodeString, which reads the data value as one
                            // string.
                            return decoderFor(outputType)(dataDecoder.singleValueContainer())
                        } catch (error: Throwable) {
                            // The error is logged and not rethrown, so a decoding failure is
                            // reported to the caller as missingOutputPayload rather than as the
                            // original error.
                            @Suppress("NAME_SHADOWING") val error = error.aserror()
                            _log("ERROR DECODING!!!")
                            _log("$error")
                        }
                    }
                }
                else -> { }
                }
            }
        }
        is DecodableValue.ArrayCase -> {
            _log("WE HAVE AN ARRAY!!?!")
        }
        is DecodableValue.StringCase -> {
            // A top-level string is logged in full. Like every case other than a dictionary, it
            // then falls through to the throw.
            val r = decodedJSON.associated0
            _log("WE HAVE A STRING!!?!")
            _log(r)
        }
        is DecodableValue.BoolCase -> {
            _log("WE HAVE AN BOOL!!?!")
        }
        is DecodableValue.IntCase -> {
            _log("WE HAVE AN INT!!?!")
        }
        is DecodableValue.DoubleCase -> {
            _log("WE HAVE AN DOUBLE!!?!")
        }
        else -> {
            _log("NOTHING")
        }
        }

        // Reached when the first element is not a dictionary, when result or data is missing, or
        // when decoding failed.
        throw TRPCError(TRPCErrorCode.missingOutputPayload, message = "Missing output payload.", null)
    }
