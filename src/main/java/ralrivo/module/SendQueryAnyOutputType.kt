/*
 * Sends one query to a batch endpoint and returns its payload as the caller's type. Data passes
 * from the input to JSON text, query items, the final URL and a GET request, then from the
 * response bytes to an untyped DecodableValue tree, re-encoded payload JSON, and finally O.
 * Middlewares may rewrite the request between building and sending, but the method and body are
 * restored before the fetch. Only the client's date formatter is read, and no state is kept
 * between calls, so every call makes one fresh network round trip.
 */
package ralrivo.module

import kotlin.reflect.KClass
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
import skip.lib.Decodable
import skip.lib.Encodable
import skip.lib.NullReturnException
import skip.lib.aserror
import skip.lib.arrayOf
import skip.lib.decode
import skip.lib.sref

/**
 * Sends one batched GET query and returns the "data" field of the first batch result, decoded as
 * outputType. It throws TRPCError when the URL cannot be built or no payload can be decoded.
 */
suspend fun <I: Encodable, O: Decodable> sendQuery(
    url: URL,
    client: TRPCClient,
    input: I?,
    middlewares: Array<suspend (URLRequest) -> URLRequest>,
    outputType: KClass<Any>,
): O {
    // O is erased at run time, so outputType must name the class the caller expects; the casts to
    // O cannot check this, and a mismatch only fails where the caller uses the result.
    return Async.run {
        var urlComponents: URLComponents? = null
        // A failed URLComponents init may surface as NullReturnException; catching it routes that
        // case into the same null check below.
        try {
            urlComponents = URLComponents(url = url, resolvingAgainstBaseURL = false)
        } catch (_: NullReturnException) {
        }
        // Past this check Kotlin smart-casts urlComponents to non-null, and the queryItems
        // assignment below relies on that.
        if (urlComponents == null) {
            // The message includes the full url, so a failed call shows which address could not be
            // parsed.
            throw TRPCError(code = TRPCErrorCode.errorParsingUrl, message = "Could not create URLComponents from the given url: ${url}")
        }

        // The input is wrapped in TRPCRequest, and dates use the client's formatter so they match
        // what the server parses.
        val inputData = JSONEncoder().apply { dateEncodingStrategy = JSONEncoder.DateEncodingStrategy.formatted(client.dateFormatter) }.encode(TRPCRequest(zero = input))
        // The non-null assertion relies on the encoded JSON being valid UTF-8; a failed conversion
        // would throw NullPointerException rather than a TRPCError.
        val jsonString = String(data = inputData, encoding = StringEncoding.utf8)!!
        // With batch=1 the server replies with an array, which is why the response is indexed at
        // [0] below.
        val batchQueryItem = URLQueryItem(name = "batch", value = "1")
        // The JSON text is given raw here, and any percent-encoding is left to URLComponents when
        // url is read.
        val inputQueryItem = URLQueryItem(name = "input", value = jsonString)
        val params = arrayOf(batchQueryItem, inputQueryItem)

        // Assigning queryItems replaces any query already present on url.
        urlComponents.queryItems = params

        // Reading url after the assignment combines the two query items into the final address;
        // the result is null when the parts cannot form a valid URL.
        val finalURL = urlComponents.url.sref()
        if (finalURL == null) {
            // This code differs from errorParsingUrl, so callers can tell a bad base url from a
            // failure after the query was added.
            throw TRPCError(code = TRPCErrorCode.errorParsingUrlComponents, message = "Could not generate final URL after including parameters.")
        }

        // Everything from building the request to decoding runs in this block; its only exits are
        // the labelled return of a decoded value or a thrown error.
        Async.run l@{
            // Declared with var because each middleware may return a different request that
            // replaces this one.
            var request = URLRequest(url = finalURL)
            request.httpMethod = "GET"
            // A GET carries its input only in the query string, so the body stays empty.
            request.httpBody = null
            // Middlewares may still change headers freely; only the method and body are restored
            // after they run.
            request.addValue("application/json", "Content-Type")
            // A missing appVersion or buildNumber falls back to 0.0.0 and 0.
            request.addValue("RalrivoAndroid/${appVersion ?: "0.0.0"} (${buildNumber ?: 0})", "User-Agent")

            // Middlewares run in array order, each one receiving the previous one's result.
            middlewares.sref().forEach { middleware ->
                request = middleware(request)
            }
            // These are reset after the middlewares so none of them can turn the query into a
            // body-carrying or non-GET request.
            request.httpMethod = "GET"
            request.httpBody = null

            // Suspends until the network call finishes; a transport failure throws out of this
            // function, outside the try further down.
            val value = URLSession.shared.data(for_ = request)
            // Only the body bytes are read; the response metadata in the pair is not consulted.
            val data = value.element0
            // A plain decoder with default strategies, since this first pass only builds an
            // untyped tree.
            val decoder = JSONDecoder()
            // Batched responses arrive as an array; the first entry belongs to this query
            val response = decoder.decode(Array::class, elementType = DecodableValue::class, from = data)[0]

            _log("found decodedJSON")
            _log("$response")

            // Only a dictionary holding result.data yields a value. Every other shape is logged
            // and falls through to missingOutputPayload.
            when (response) {
                is DecodableValue.DictionaryCase -> {
                    // The aaa, bbb and ccc markers record how far along the result.data path a
                    // response got before falling through.
                    _log("aaa")
                    // associated0 is the case's payload, here the top-level JSON object keyed by
                    // field name.
                    val dictionaryCase = response.associated0
                    val resultValue = dictionaryCase["result"]
                    if (resultValue != null) {
                        _log("bbb")
                        when (resultValue) {
                            is DecodableValue.DictionaryCase -> {
                                _log("ccc")
                                val resultDictionary = resultValue.associated0
                                // Example: for a first batch entry of {"result":{"data":[1,2]}},
                                // dataValue holds the array [1,2], which becomes the caller's O.
                                val dataValue = resultDictionary["data"]
                                if (dataValue != null) {
                                    _log("FOUND TRPC DATA!!!")
                                    // This encoder and the decoder below both use default
                                    // strategies, so the round trip writes and reads matching
                                    // formats.
                                    val encoder = JSONEncoder()
                                    // The untyped value is re-encoded to JSON so it can be decoded
                                    // again as the caller's concrete type.
                                    val dataEncoded = encoder.encode(dataValue)

                                    val dataDecoder = JSONDecoder()
                                    // Only the payload decoding steps sit inside this try, so
                                    // network failures and errors from the first parse propagate
                                    // unchanged instead of being logged.
                                    try {
                                        // Converted to a string only for the log line below;
                                        // decoding works from the bytes directly.
                                        val dataString = String(data = dataEncoded, encoding = StringEncoding.utf8)!!
                                        _log(dataString)
                                        // A single-value container lets one decode call read the
                                        // whole payload, whether it is a scalar, an array or an
                                        // object.
                                        val singleValueDecoder = dataDecoder.decoder(from = dataEncoded)
                                            .singleValueContainer()
                                        // Declared nullable so that whichever when branch matches
                                        // can fill it; every branch assigns it.
                                        var decodedData: O? = null

                                        // Primitive types are matched one by one so decode
                                        // receives a concrete class. Anything else is decoded
                                        // through outputType.
                                        when (outputType) {
                                            // Each branch compares outputType with a class by
                                            // equality; for example, passing Int::class takes the
                                            // Int branch and decodes a payload of 42 as Int.
                                            Boolean::class -> decodedData =
                                                singleValueDecoder.decode(Boolean::class) as O
                                            // Spelled as kotlin.String because String in this file
                                            // is the imported skip.foundation.String.
                                            kotlin.String::class -> decodedData =
                                                singleValueDecoder.decode(kotlin.String::class) as O
                                            kotlin.Byte::class -> decodedData =
                                                singleValueDecoder.decode(kotlin.Byte::class) as O
                                            kotlin.Short::class -> decodedData =
                                                singleValueDecoder.decode(kotlin.Short::class) as O
                                            kotlin.Int::class -> decodedData =
                                                singleValueDecoder.decode(kotlin.Int::class) as O
                                            kotlin.Long::class -> decodedData =
                                                singleValueDecoder.decode(kotlin.Long::class) as O
                                            kotlin.Float::class -> decodedData =
                                                singleValueDecoder.decode(kotlin.Float::class) as O
                                            kotlin.Double::class -> decodedData =
                                                singleValueDecoder.decode(kotlin.Double::class) as O
                                            // The unsigned branches mirror the signed ones; a
                                            // value outside the type's range fails to decode and
                                            // lands in the catch below.
                                            UByte::class -> decodedData =
                                                singleValueDecoder.decode(UByte::class) as O
                                            UShort::class -> decodedData =
                                                singleValueDecoder.decode(UShort::class) as O
                                            UInt::class -> decodedData =
                                                singleValueDecoder.decode(UInt::class) as O
                                            ULong::class -> decodedData =
                                                singleValueDecoder.decode(ULong::class) as O
                                            else -> {
                                                // Any other type is decoded through its Decodable
                                                // implementation, which is located through the class
                                                // object passed in.
                                                val value = singleValueDecoder.decode(outputType)
                                                    as Any
                                                // This is an unchecked cast because O is erased, so
                                                // the assignment cannot fail at run time whatever
                                                // type value has.
                                                decodedData = value as O
                                            }
                                        }

                                        // This returns from the inner Async.run block, and that
                                        // value becomes the outer block's result.
                                        return@l decodedData as O
                                    } catch (error: Throwable) {
                                        // A decoding failure is only logged. The caller then sees
                                        // missingOutputPayload rather than the decoding error.
                                        val decodingError = error.aserror()
                                        // Errors from any decode branch, or from the UTF-8
                                        // conversion above, land here.
                                        _log("ERROR DECODING!!!")
                                        _log("${decodingError}")
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
                is DecodableValue.ArrayCase -> {
                    // An array at index 0 is logged without its contents and then ends in
                    // missingOutputPayload.
                    _log("WE HAVE AN ARRAY!!?!")
                }
                is DecodableValue.StringCase -> {
                    // Unlike the other scalar cases, a string reply has its text logged, which
                    // shows the bare string the server returned.
                    val stringCase = response.associated0
                    _log("WE HAVE A STRING!!?!")
                    _log(stringCase)

                }
                is DecodableValue.BoolCase -> {
                    // Bool, Int and Double replies are only noted, since none of them can hold
                    // result.data.
                    _log("WE HAVE AN BOOL!!?!")

                }
                is DecodableValue.IntCase -> {
                    _log("WE HAVE AN INT!!?!")

                }
                is DecodableValue.DoubleCase -> {
                    _log("WE HAVE AN DOUBLE!!?!")

                }
                else -> {
                    // Any DecodableValue case not matched above ends here with only a log line.
                    _log("NOTHING")
                }
            }
            // Reached for any non-dictionary response, a missing result or data, or a decoding
            // failure.
            throw TRPCError(code = TRPCErrorCode.missingOutputPayload, message = "Missing output payload.")
        }
    }
}
