/*
 * Declares the middleware function type that sendQuery applies to each request in turn, and the
 * shared client whose dateFormatter sets the date format of encoded inputs.
 */
package ralrivo.module

import skip.foundation.DateFormatter
import skip.foundation.URLRequest
import skip.lib.Array
import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.RawRepresentable
import skip.lib.Sendable

/**
 * Runs on every request before it is sent and returns the request to send in its place.
 */
typealias TRPCMiddleware = suspend (URLRequest) -> URLRequest
/**
 * Another name for the same function type.
 */
typealias AnyTRPCMiddleware = TRPCMiddleware
/**
 * sendQuery runs these in array order.
 */
typealias TRPCProcedureMiddlewares = Array<TRPCMiddleware>

/**
 * Marks a procedure by its input and output types.
 */
interface TRPCProcedure<INPUT, OUTPUT>

/**
 * Sends tRPC queries and mutations; sendQuery, sendMutation and sendRequest hold the sending.
 */
class TRPCClient: Sendable {
    /**
     * Writes any dates in an input.
     */
    val dateFormatter = DateFormatter()

    /**
     * The input of procedures that take none; encodes as {}.
     */
    class EmptyObject: Codable {
        constructor() {
        }

        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        }

        override fun encode(to: Encoder) {
            // Opening a keyed container and writing nothing into it is what produces an empty
            // object rather than no value at all.
            to.container(keyedBy = CodingKeys::class)
        }

        companion object: DecodableCompanion<EmptyObject> {
            /**
             * Reads nothing from the decoder, so any value decodes to a fresh EmptyObject.
             */
            override fun init(from: Decoder): EmptyObject = EmptyObject()
        }
    }

    companion object {
        val shared = TRPCClient()
    }
}
