/*
 * Sends a tRPC-style batched GET query and extracts the typed get-stops output from the JSON
 * reply. The encoded input goes into the URL's batch and input query items, and the request gets
 * JSON and User-Agent headers. Each middleware then transforms the request in order before it is
 * sent through the shared URLSession. The reply is read as an array of DecodableValue, and
 * result.data inside its first element is re-encoded and decoded as
 * MartaRouterV6.GetStopsOutputType. Any other shape, or a decoding failure, is logged and ends in
 * a missingOutputPayload TRPCError.
 */
package ralrivo.module

import kotlin.reflect.KClass

import skip.foundation.Data
import skip.foundation.JSONDecoder
import skip.foundation.JSONEncoder
import skip.foundation.String
import skip.foundation.StringEncoding
import skip.foundation.URL
import skip.foundation.URLComponents
import skip.foundation.URLQueryItem
import skip.foundation.URLRequest
import skip.foundation.URLSession
import skip.lib.Array
import skip.lib.Async
import skip.lib.Encodable
import skip.lib.NullReturnException
import skip.lib.SingleValueDecodingContainer
import skip.lib.TopLevelDecoder
import skip.lib.UnkeyedDecodingContainer
import skip.lib.aserror
import skip.lib.arrayOf
import skip.lib.sref

/**
 * URL problems raise TRPCError before any network call; middlewares run in array order, each
 * receiving the previous one's request.
 */
internal suspend fun TRPCClient.getStopsSendQuery(url: URL, input: Encodable, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<*>): Any? {
    var components: URLComponents? = null
    // URLComponents signals an unparseable url with NullReturnException, which becomes null here
    // so the check below raises a TRPCError with code errorParsingUrl instead.
    try {
        components = URLComponents(url = url, resolvingAgainstBaseURL = false)
    } catch (_0: NullReturnException) {
        null
    }
    if (components == null) {
        throw TRPCError(code = TRPCErrorCode.errorParsingUrl, message = "Could not create URLComponents from the given url: ${url}")
    }
    val encoder = JSONEncoder()
    // Dates inside the input are written as strings from dateFormatter rather than with the
    // encoder's default strategy.
    encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(dateFormatter)
    val data = encoder.encode(TRPCRequest(zero = input))
    // The query becomes batch=1 plus input set to the JSON text of TRPCRequest wrapping input; the
    // !! fails if the encoded bytes are not valid UTF-8.
    val queryItems = arrayOf(URLQueryItem(name = "batch", value = "1"), URLQueryItem(name = "input", value = String(data = data, encoding = StringEncoding.utf8)!!))
    components.queryItems = queryItems
    // components.url can still be null after the query items are set, which yields
    // errorParsingUrlComponents.
    val finalUrl = (components.url).sref()
    if (finalUrl == null) {
        throw TRPCError(code = TRPCErrorCode.errorParsingUrlComponents, message = "Could not generate final URL after including parameters.")
    }
    // Everything after URL building runs inside Async.run; the value given to return@run becomes
    // this function's result.
    return Async.run<kotlin.Any> {
        var request = URLRequest(url = finalUrl)
        request.httpMethod = "GET"
        request.httpBody = null
        request.addValue("application/json", forHTTPHeaderField = "Content-Type")
        // Missing version values fall back to defaults, giving for example "RalrivoAndroid/0.0.0
        // (0)".
        request.addValue("RalrivoAndroid/${appVersion ?: "0.0.0"} (${buildNumber ?: 0})", forHTTPHeaderField = "User-Agent")
        // Each middleware may return a wholly new request, and later ones see the changes made by
        // earlier ones.
        for (transform in middlewares.sref()) {
            request = transform(request)
        }
        // Method and body are set again after the middlewares so that none of them can turn the
        // query into a non-GET request or attach a body.
        request.httpMethod = "GET"
        request.httpBody = null
        // Only the body bytes in element0 are used below; the response metadata is not inspected.
        val tuple = URLSession.shared.data(request)
        val container = JSONDecoder().decoder(from = tuple.element0).unkeyedContainer()
        // Picks how to decode one array element by matching DecodableValue's class against the
        // primitive classes; when none match, the else branch decodes a DecodableValue directly.
        val decoderOfValue: (UnkeyedDecodingContainer) -> DecodableValue = when (DecodableValue::class) {
            Boolean::class -> {
                it -> it.decode(Boolean::class) as DecodableValue
            }
            String::class -> {
                it -> it.decode(String::class) as DecodableValue
            }
            Byte::class -> {
                it -> it.decode(Byte::class) as DecodableValue
            }
            Short::class -> {
                it -> it.decode(Short::class) as DecodableValue
            }
            Int::class -> {
                it -> it.decode(Int::class) as DecodableValue
            }
            Long::class -> {
                it -> it.decode(Long::class) as DecodableValue
            }
            Float::class -> {
                it -> it.decode(Float::class) as DecodableValue
            }
            Double::class -> {
                it -> it.decode(Double::class) as DecodableValue
            }
            UByte::class -> {
                it -> it.decode(UByte::class) as DecodableValue
            }
            UShort::class -> {
                it -> it.decode(UShort::class) as DecodableValue
            }
            UInt::class -> {
                it -> it.decode(UInt::class) as DecodableValue
            }
            ULong::class -> {
                it -> it.decode(ULong::class) as DecodableValue
            }
            else -> {
                it -> it.decode(DecodableValue::class)
            }
        }
        // The response is a batch array; only its first element is used
        val list = ArrayList<DecodableValue>()
        // The whole array is consumed, so every batch element must decode as DecodableValue or
        // decoding throws.
        while (!container.isAtEnd()) {
            list.add(decoderOfValue(container))
        }
        val decodedJSON = Array<DecodableValue>(list, true)[0]
        _log("found decodedJSON")
        _log("${decodedJSON}")
        // Expected shape is [{"result":{"data":X}}], where X is carried on; a reply like
        // [{"error":{...}}] has no result key and falls through to the final throw.
        if (decodedJSON is DecodableValue.DictionaryCase) {
            val responseDictionary = decodedJSON.associated0
            _log("aaa")
            val result = responseDictionary["result"]
            if (result != null) {
                _log("bbb")
                if (result is DecodableValue.DictionaryCase) {
                    val resultDictionary = result.associated0
                    _log("ccc")
                    val resultData = resultDictionary["data"]
                    if (resultData != null) {
                        _log("FOUND TRPC DATA!!!")
                        // The untyped data value is turned back into JSON bytes so a fresh decoder
                        // can read it as the typed output.
                        val dataFound = JSONEncoder().encode(resultData)
                        val decoder: TopLevelDecoder<Data> = JSONDecoder()
                        try {
                            _log(String(data = dataFound, encoding = StringEncoding.utf8)!!)
                            // Uses the same class-matching scheme as above, this time for the
                            // output type; the primitive branches cast the decoded primitive to
                            // that type.
                            val decodeOutput: (SingleValueDecodingContainer) -> Any = when (MartaRouterV6.GetStopsOutputType::class) {
                                Boolean::class -> {
                                    it -> it.decode(Boolean::class) as MartaRouterV6.GetStopsOutputType
                                }
                                String::class -> {
                                    it -> it.decode(String::class) as MartaRouterV6.GetStopsOutputType
                                }
                                Byte::class -> {
                                    it -> it.decode(Byte::class) as MartaRouterV6.GetStopsOutputType
                                }
                                Short::class -> {
                                    it -> it.decode(Short::class) as MartaRouterV6.GetStopsOutputType
                                }
                                Int::class -> {
                                    it -> it.decode(Int::class) as MartaRouterV6.GetStopsOutputType
                                }
                                Long::class -> {
                                    it -> it.decode(Long::class) as MartaRouterV6.GetStopsOutputType
                                }
                                Float::class -> {
                                    it -> it.decode(Float::class) as MartaRouterV6.GetStopsOutputType
                                }
                                Double::class -> {
                                    it -> it.decode(Double::class) as MartaRouterV6.GetStopsOutputType
                                }
                                UByte::class -> {
                                    it -> it.decode(UByte::class) as MartaRouterV6.GetStopsOutputType
                                }
                                UShort::class -> {
                                    it -> it.decode(UShort::class) as MartaRouterV6.GetStopsOutputType
                                }
                                UInt::class -> {
                                    it -> it.decode(UInt::class) as MartaRouterV6.GetStopsOutputType
                                }
                                ULong::class -> {
                                    it -> it.decode(ULong::class) as MartaRouterV6.GetStopsOutputType
                                }
                                else -> {
                                    it -> it.decode(MartaRouterV6.GetStopsOutputType::class)
                                }
                            }
                            // Returns the decoded output from Async.run, skipping the throw at the
                            // end.
                            return@run decodeOutput(decoder.decoder(from = dataFound).singleValueContainer())
                        } catch (error: Throwable) {
                            @Suppress("NAME_SHADOWING") val error = error.aserror()
                            _log("ERROR DECODING!!!")
                            _log("${error}")
                        }
                    }
                }
            }
        } else if (decodedJSON is DecodableValue.ArrayCase) {
            _log("WE HAVE AN ARRAY!!?!")
        } else if (decodedJSON is DecodableValue.StringCase) {
            val s = (decodedJSON as DecodableValue.StringCase).associated0
            _log("WE HAVE A STRING!!?!")
            _log(s)
        } else if (decodedJSON is DecodableValue.BoolCase) {
            _log("WE HAVE AN BOOL!!?!")
        } else if (decodedJSON is DecodableValue.IntCase) {
            _log("WE HAVE AN INT!!?!")
        } else if (decodedJSON is DecodableValue.DoubleCase) {
            _log("WE HAVE AN DOUBLE!!?!")
        } else {
            _log("NOTHING")
        }
        // Reached on every path that did not return decoded output, including a missing result or
        // data key.
        throw TRPCError(code = TRPCErrorCode.missingOutputPayload, message = "Missing output payload.", data = null)
    }
}
