/*
 * Sends one tRPC HTTP request and turns the batched JSON reply into route shapes. It builds a
 * URLRequest with a JSON content type and an app User-Agent, passes it through each middleware in
 * order, then fetches it with the shared URLSession. The reply must be a JSON array whose first
 * entry is an object holding result.data; that data is re-encoded and decoded as the route shapes
 * output. Any other shape, or a failed decode, is logged and ends in a missingOutputPayload
 * TRPCError.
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
import skip.lib.aserror
import skip.lib.decode
import skip.lib.sref

class RouteShapesRequest {
    var url: URL
    var httpMethod: String
    var bodyData: Data?
    var middlewares: Array<suspend (URLRequest) -> URLRequest>
    var outputType: KClass<*>

    internal constructor(url: URL, httpMethod: String, bodyData: Data?, middlewares: Array<suspend (URLRequest) -> URLRequest>, outputType: KClass<*>) {
        this.url = url
        this.httpMethod = httpMethod
        this.bodyData = bodyData
        this.middlewares = middlewares
        this.outputType = outputType
    }

    suspend fun run(): MartaRouterV6.GetRouteShapesOutputType {
        var req = URLRequest(url)
        req.httpMethod = httpMethod
        req.httpBody = bodyData
        req.addValue("application/json", forHTTPHeaderField = "Content-Type")
        // When appVersion and buildNumber are null the header reads "RalrivoAndroid/0.0.0 (0)".
        var appVersion: String = appVersion ?: "0.0.0"
        var buildNumber: Int = buildNumber ?: 0
        req.addValue("RalrivoAndroid/" + appVersion + " (" + buildNumber + ")", forHTTPHeaderField = "User-Agent")

        for (middleware in middlewares.sref()) {
            // Each middleware gets the request the previous one returned, so the order of the
            // array is the order in which changes apply.
            req = middleware(req)
        }
        // Method and body are set again after the middlewares, so no middleware can change them;
        // their header and URL changes stay.
        req.httpMethod = httpMethod
        req.httpBody = bodyData
        val responseData = URLSession.shared.data(req).element0

        // The response is a batch: decode every entry and use the first one
        val unkeyedContainer = JSONDecoder().decoder(responseData).unkeyedContainer()
        val decodedItems = ArrayList<DecodableValue>()
        while (!unkeyedContainer.isAtEnd) {
            decodedItems.add(unkeyedContainer.decode(DecodableValue::class) as DecodableValue)
        }
        // An empty reply array leaves decodedItems empty, and this index then throws
        // IndexOutOfBoundsException.
        var decodedJSON = decodedItems[0]

        _log("found decodedJSON")
        _log(decodedJSON.toString())

        when (decodedJSON) {
            is DecodableValue.DictionaryCase -> {

                _log("aaa")
                // For a reply like [{"result":{"data":{...}}}] both key checks pass and the data
                // object is decoded; an entry without a result key falls through to the throw at
                // the end.
                if (decodedJSON.associated0["result"] != null) {
                    _log("bbb")
                    var resultValue = decodedJSON.associated0["result"]

                    when (resultValue) {
                        is DecodableValue.DictionaryCase -> {
                            _log("ccc")
                            if (resultValue.associated0["data"] != null) {
                                var dataValue = resultValue.associated0["data"]!!
                                _log("FOUND TRPC DATA!!!")
                                // The data value is turned back into JSON bytes so the typed
                                // decoder can read it as GetRouteShapesOutputType.
                                var dataValueData = JSONEncoder().encode(dataValue)

                                val jsonDecoder = JSONDecoder()
                                try {
                                    _log(String(dataValueData, encoding = StringEncoding.utf8)!!)
                                    return jsonDecoder.decode(MartaRouterV6.GetRouteShapesOutputType::class, dataValueData)
                                } catch (e: Throwable) {
                                    // A decode failure is only logged; control leaves the when
                                    // blocks and reaches the missingOutputPayload throw.
                                    var error = e.aserror()
                                    _log("ERROR DECODING!!!")

                                    _log(error.toString())
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            is DecodableValue.ArrayCase -> {
                _log("WE HAVE AN ARRAY!!?!")
            }
            is DecodableValue.StringCase -> {
                _log("WE HAVE A STRING!!?!")
                _log(decodedJSON.associated0)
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

        throw TRPCError(TRPCErrorCode.missingOutputPayload, "Missing output payload.")
    }
}
