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
import skip.lib.TopLevelDecoder
import skip.lib.aserror
import skip.lib.arrayOf
import skip.lib.sref

/// Have a query function trigger the request against the relevant URL + return the data in some structure
internal suspend fun getStopTimesForStopSendQuery(
    url: URL,
    client: TRPCClient,
    input: Encodable,
    middlewares: Array<suspend (URLRequest) -> URLRequest>,
    outputType: KClass<*>
): Any {

    // A failed parse shows up as NullReturnException; mapping it to null sends both failure forms
    // to the errorParsingUrl error below.
    var urlComponents = try {
        URLComponents(url, resolvingAgainstBaseURL = false)
    } catch (e: NullReturnException) {
        null
    }
    if (urlComponents == null) {
        throw TRPCError(code = TRPCErrorCode.errorParsingUrl, message = "Could not create URLComponents from the given url: ${url}")
    }


    // Set up the query items
    val encoder = JSONEncoder()
    // Dates inside the input use the client's formatter instead of the encoder's default numeric
    // date form.
    encoder.dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter)
    val inputData = encoder.encode(TRPCRequest(input))

    // A GET carries no body, so the JSON input travels in the query string; batch=1 makes the
    // server reply with a JSON array, read below.
    val queryItems: Array<URLQueryItem> = arrayOf(
        URLQueryItem(name = "batch", value = "1"),
        URLQueryItem(name = "input", value = String(data = inputData, encoding = StringEncoding.utf8)!!)
    )

    // This replaces any query string already present on the given url.
    urlComponents.queryItems = queryItems
    val finalUrl = urlComponents.url.sref()
    if (finalUrl == null) {
        throw TRPCError(code = TRPCErrorCode.errorParsingUrlComponents, message = "Could not generate final URL after including parameters.")
    }

    return Async.run {
        // Set up the request
        var request = URLRequest(finalUrl)
        request.httpMethod = "GET"
        request.httpBody = null
        request.addValue("application/json", forHTTPHeaderField = "Content-Type")

        // Missing values fall back, giving for example "RalrivoAndroid/0.0.0 (0)".
        val version = appVersion ?: "0.0.0"
        val build = buildNumber ?: 0
        val versionString = "$version ($build)"
        request.addValue("RalrivoAndroid/" + versionString, forHTTPHeaderField = "User-Agent")

        // Run the modifier/middleware closures
        for (modifier in middlewares.sref()) {
            // Pass the request through each modifier.
            // Some may alter it (like adding auth headers)
            // And some may simply observe it (like logging)
            request = modifier(request)
        }

        // Make sure we didn't accidentally mutate the HTTP method/body
        request.httpMethod = "GET"
        request.httpBody = null

        // Perform URL request
        val data = URLSession.shared.data(request).element0

        // Decode the batched response; the payload sits at result.data of the first entry
        val container = JSONDecoder().decoder(data).unkeyedContainer()
        val values = mutableListOf<DecodableValue>()
        // Every batch entry is decoded, though only the first is used.
        while (container.isAtEnd == false) {
            values.add(container.decode(DecodableValue::class))
        }

        // Only the first entry is read, matching the single call sent with batch=1.
        val decodedJSON = Array(values, true)[0]
        _log("found decodedJSON")
        _log(decodedJSON.toString())

        // Any shape other than a dictionary holding result.data ends at the missingOutputPayload
        // error below.
        when (decodedJSON) {
            is DecodableValue.DictionaryCase -> {
                val jsonDict = decodedJSON.associated0
                _log("aaa")
                // Try to extract result if it's a DecodableValue.dictionary
                jsonDict["result"]?.let { result ->
                    _log("bbb")
                    if (result is DecodableValue.DictionaryCase) {
                        val data = result.associated0
                        _log("ccc")
                        data["data"]?.let { decodedData ->
                            _log("FOUND TRPC DATA!!!")

                            // Encode back to `Data` so it can be decoded as the output type
                            val dataToEncode = JSONEncoder().encode(decodedData)

                            val passThroughDecoder: TopLevelDecoder<Data> = JSONDecoder()
                            // Decode failures are logged and swallowed here, so they also end in
                            // missingOutputPayload instead of the decoding error.
                            try {
                                // Log the raw payload for reference
                                _log(String(data = dataToEncode, encoding = StringEncoding.utf8)!!)
                                val decoder = passThroughDecoder.decoder(dataToEncode)
                                return@run decoder.singleValueContainer().decode(MartaRouterV6.GetStopTimesForStopOutputType::class)
                            } catch (e: Throwable) {
                                val error = e.aserror()
                                _log("ERROR DECODING!!!")
                                _log(error.toString())
                            }

                        }
                    }
                }
            }
            is DecodableValue.ArrayCase -> _log("WE HAVE AN ARRAY!!?!")
            is DecodableValue.StringCase -> {
                val stringValue = decodedJSON.associated0
                _log("WE HAVE A STRING!!?!")
                _log(stringValue)
            }
            is DecodableValue.BoolCase -> _log("WE HAVE AN BOOL!!?!")
            is DecodableValue.IntCase -> _log("WE HAVE AN INT!!?!")
            is DecodableValue.DoubleCase -> _log("WE HAVE AN DOUBLE!!?!")
            else -> _log("NOTHING")
        }


        // Reached whenever no payload was found or it failed to decode.
        throw TRPCError(code = TRPCErrorCode.missingOutputPayload, message = "Missing output payload.")
    }
}
