/*
 * Sends a tRPC query as a batched GET request and decodes its output. The input is wrapped in
 * TRPCRequest, JSON-encoded and placed in an "input" query parameter next to "batch=1". The
 * request gets its headers, then passes through the middlewares in order, then is forced back to
 * GET with no body. The reply is read as an array, and "result.data" of its first element is
 * decoded into outputType. Any other reply shape ends in a missingOutputPayload TRPCError.
 */
package ralrivo.module

import kotlin.reflect.KClass

import skip.foundation.*
import skip.lib.*
import skip.lib.Array

internal suspend inline fun <reified Request : Encodable, reified Response : Decodable> TRPCClient.sendQuery(url: URL, input: Request, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<Response> = Response::class): Response = Async.run {
    // Wrap the given url in URLComponents
    val components = try {
        // A NullReturnException from this constructor is turned into null so that it surfaces as
        // an errorParsingUrl TRPCError instead.
        URLComponents(url, false)
    } catch (e: NullReturnException) {
        null
    }
    if (components == null) {
        throw TRPCError(TRPCErrorCode.errorParsingUrl, "Could not create URLComponents from the given url: " + url)
    }

    // Create the two queryItems that we will add to our GET request
    val batchItem = URLQueryItem("batch", "1")
    val encoder = JSONEncoder()
    // Dates in the input are written with dateFormatter's format, so the server must parse that
    // same format.
    encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(dateFormatter)
    // Try to encode the input into a String value
    val inputString = String(encoder.encode(TRPCRequest(input)), encoding = StringEncoding.utf8)!!
    // Place the queryItem into the 'inputQueryItem' object
    val inputQueryItem = URLQueryItem("input", inputString)

    // Add the query items to our URLComponents
    components.queryItems = arrayOf(batchItem, inputQueryItem)
    // Extract the final URL from the URLComponents
    val finalUrl = components.url.sref()
    
    // The URL can be null after adding the query items; that case becomes an
    // errorParsingUrlComponents error.
    if (finalUrl == null) {
        throw TRPCError(TRPCErrorCode.errorParsingUrlComponents, "Could not generate final URL after including parameters.")
    }

    val response: Response = Async.run {
        // Create the request to send to the backend
        var request = URLRequest(finalUrl).apply {
            httpMethod = "GET"
            httpBody = null
            addValue("application/json", "Content-Type")
            val appVersion = ralrivo.module.appVersion
            var buildNumber = ralrivo.module.buildNumber
            // A missing version falls back to "0.0.0" and a missing build to 0, giving for example
            // "RalrivoAndroid/0.0.0 (0)".
            val userAgent = "RalrivoAndroid/" + (if (appVersion != null) appVersion else "0.0.0") + " (" + (if (buildNumber != null) buildNumber else 0) + ")"
            addValue(userAgent, "User-Agent")
        }

        // Each middleware receives the previous one's output, so later middlewares see and can
        // override earlier changes.
        for (middleware in middlewares.sref()) {
            request = middleware(request)
        }

        // This runs after the middlewares so that none of them can change the method or attach a
        // body to the query.
        request = request.apply {
            httpMethod = "GET"
            httpBody = null
        }

        val (responseData, _) = URLSession.shared.data(request)
        val decoder = JSONDecoder()

        // The batched response is an array; use its first element
        val decodedJSON = decoder.decode(Array::class, elementType = DecodableValue::class, from = responseData)[0]

        _log("found decodedJSON")
        _log(decodedJSON.toString())
        
        // Only a dictionary element can carry output; every other case is only logged and falls
        // through to the missingOutputPayload error.
        if (decodedJSON is DecodableValue.DictionaryCase) {
            val dict = (decodedJSON as DecodableValue.DictionaryCase).associated0

            _log("aaa")
            dict["result"]?.let {
                _log("bbb")
                if (it is DecodableValue.DictionaryCase) {
                    val resultDict = it.associated0

                    _log("ccc")
                    resultDict["data"]?.let {
                        _log("FOUND TRPC DATA!!!")
                        val encoder = JSONEncoder()
                        // The "data" value is re-encoded to JSON bytes so that the ordinary
                        // decoder can map it onto outputType.
                        val responseData = encoder.encode(it)
                        try {
                            val str = String(responseData, StringEncoding.utf8)!!
                            _log(str)
                            // return@run leaves the inner Async.run block with the decoded value,
                            // which becomes response.
                            return@run decoder.decode(outputType, from = responseData)
                        } catch (error: Throwable) {
                            @Suppress("NAME_SHADOWING") val error = error.aserror()
                            _log("ERROR DECODING!!!")
                            _log(error.toString())
                        }
                    }
                }

            }

        } else if (decodedJSON is DecodableValue.ArrayCase) {
            _log("WE HAVE AN ARRAY!!?!")
        } else if (decodedJSON is DecodableValue.StringCase) {
            val str = (decodedJSON as DecodableValue.StringCase).associated0
            _log("WE HAVE A STRING!!?!")
            _log(str)
        } else if (decodedJSON is DecodableValue.BoolCase) {
            _log("WE HAVE AN BOOL!!?!")
        } else if (decodedJSON is DecodableValue.IntCase) {
            _log("WE HAVE AN INT!!?!")
        } else if (decodedJSON is DecodableValue.DoubleCase) {
            _log("WE HAVE AN DOUBLE!!?!")
        } else {
            _log("NOTHING")
        }


        // This is reached when the element is not a dictionary, when "result" or "data" is
        // missing, or when decoding fails.
        throw TRPCError(TRPCErrorCode.missingOutputPayload, "Missing output payload.", null)
    }

    return@run response
}
