/*
 * Builds a JSON request from the caller's method and body, runs it through the middlewares, sends
 * it on the shared URLSession and pulls a typed value out of the reply. The reply is first decoded
 * loosely as an array of DecodableValue so its shape can be checked one step at a time: the first
 * element, then its "result" dictionary, then that dictionary's "data" entry. Only that path
 * returns a value. Every other shape logs what it found and reaches the single
 * missingOutputPayload throw at the end.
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
import skip.lib.TopLevelDecoder
import skip.lib.aserror
import skip.lib.sref

/**
 * Sends the request and expects a body shaped like [{"result":{"data":…}}], returning "data"
 * decoded as Output. Any other shape, or a failed decode of "data", ends in the
 * missingOutputPayload TRPCError.
 */
internal suspend inline fun <reified Output : Decodable> sendQuery(url: URL, httpMethod: String, bodyData: Data, middlewares: Array<suspend ((URLRequest) -> URLRequest)>, outputType: KClass<Output>): Output {
    // A var because each middleware returns a new request that replaces this one.
    var request = URLRequest(url = url)
    request.httpMethod = httpMethod
    request.httpBody = bodyData
    // Both headers are added before the middlewares run, so every middleware receives a request
    // that already has them.
    request.addValue("application/json", forHTTPHeaderField = "Content-Type")

    // With neither value known, the header reads "RalrivoAndroid/0.0.0 (0)"; version 1.2.3 build 45
    // gives "RalrivoAndroid/1.2.3 (45)".
    val version = appVersion ?: "0.0.0"
    val build = buildNumber ?: 0
    val userAgent = "RalrivoAndroid/$version ($build)"
    request.addValue(userAgent, forHTTPHeaderField = "User-Agent")

    // Middlewares run in array order, each receiving the request returned by the previous one.
    for (middleware in middlewares.sref()) {
        request = middleware(request)
    }

    // Method and body are set again after the middlewares, so a middleware can change headers but
    // never the method or body that is sent.
    request.httpMethod = httpMethod
    request.httpBody = bodyData

    // Suspends until the reply arrives; element0 is the body bytes. The HTTP status is never
    // looked at, so only the body's shape decides the outcome.
    val data = URLSession.shared.data(request).element0

    // decode the response body as a list of generic JSON values
    val containers = JSONDecoder().decode(Array::class, elementType = DecodableValue::class, from = data)

    // Only the first element is examined, so the response must be a non-empty array.
    val decodedJSON = containers[0]

    _log("found decodedJSON")
    _log(decodedJSON.toString())

    // Only the DictionaryCase branch can return; every other case just logs its kind and drops to
    // the throw.
    when (decodedJSON) {
        is DecodableValue.DictionaryCase -> {
            val dictionary = decodedJSON.associated0
            _log("aaa")
            // A reply without a "result" key skips to the throw.
            val result = dictionary["result"]
            if (result != null) {
                _log("bbb")
                when (result) {
                    is DecodableValue.DictionaryCase -> {
                        val dict = result.associated0
                        _log("ccc")
                        // This result shadows the outer one and holds the value under "data".
                        val result = dict["data"]
                        if (result == null) {
                            // not a TRPC result object...
                        } else {
                            _log("FOUND TRPC DATA!!!")

                            // The "data" value is re-encoded to bytes so a fresh decoder can
                            // decode it as Output.
                            val enocdedTRPCData = JSONEncoder().encode(result)
                            // Typed as TopLevelDecoder<Data> so that decoder(...) can return a
                            // Decoder whose single-value container reads the whole payload.
                            val decoder: TopLevelDecoder<Data> = JSONDecoder()
                            try {
                                // Bytes that are not valid UTF-8 make the !! throw inside this
                                // try, so they also end in missingOutputPayload.
                                val json = String(data = enocdedTRPCData, encoding = StringEncoding.utf8)!!
                                _log(json)
                                // decode TRPC data using type...

                                val singleValueDecoder = decoder.decoder(enocdedTRPCData).singleValueContainer()
                                // Example: for [{"result":{"data":{"id":1}}}] the re-encoded bytes
                                // are {"id":1}, and that object is decoded as outputType and
                                // returned.
                                return singleValueDecoder.decode(outputType)
                            } catch (error: Throwable) {
                                // The error is only logged; control falls through to the
                                // missingOutputPayload throw.
                                @Suppress("NAME_SHADOWING") val error = error.aserror()
                                // decoding error...
                                _log("ERROR DECODING!!!")
                                _log(error.toString())
                            }
                        }
                    }
                    else -> {
                        // not a trpc response...
                    }
                }
            }
        }
        is DecodableValue.ArrayCase -> {
            // A top-level array at index 0 is not searched any further, even if it holds a result.
            _log("WE HAVE AN ARRAY!!?!")
        }
        is DecodableValue.DoubleCase -> {
            _log("WE HAVE AN DOUBLE!!?!")
        }
        is DecodableValue.StringCase -> {
            val string = decodedJSON.associated0
            _log("WE HAVE A STRING!!?!")
            _log(string)
        }
        is DecodableValue.BoolCase -> {
            _log("WE HAVE AN BOOL!!?!")
        }
        is DecodableValue.IntCase -> {
            _log("WE HAVE AN INT!!?!")
        }
        else -> {
            // Any remaining DecodableValue case also ends in the throw.
            _log("NOTHING")
        }
    }

    // throw a trpc error to indicate the given output payload could not be decoded...
    throw TRPCError(code = TRPCErrorCode.missingOutputPayload, message = "Missing output payload.", data = null)
}
