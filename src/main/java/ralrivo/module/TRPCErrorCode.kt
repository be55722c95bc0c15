/*
 * Lists error codes, each backed by an integer raw value that is written and read as a bare number
 * rather than as a keyed object. Most cases use values from -32700 to -32099, and four cases take
 * the small values -1 to -4.
 */
package ralrivo.module

import skip.lib.Codable
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.ErrorException
import skip.lib.RawRepresentable
import skip.lib.Sendable

enum class TRPCErrorCode(override val rawValue: Int, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): Codable, Sendable, RawRepresentable<Int> {
    parseError(-32700),
    badRequest(-32600),
    internalServerError(-32603),
    unauthorized(-32001),
    forbidden(-32003),
    notFound(-32004),
    methodNotSupported(-32005),
    timeout(-32008),
    conflict(-32009),
    preconditionFailed(-32012),
    payloadTooLarge(-32013),
    unprocessableContent(-32022),
    tooManyRequests(-32029),
    clientClosedRequest(-32099),
    unknown(-1),
    missingOutputPayload(-2),
    errorParsingUrl(-3),
    errorParsingUrlComponents(-4);
    /**
     * Writes only the raw integer, so notFound is encoded as -32004. The matching decoder must
     * therefore accept a plain number.
     */
    override fun encode(to: Encoder) {
        var container = to.singleValueContainer()
        container.encode(rawValue)
    }

    companion object: DecodableCompanion<TRPCErrorCode> {
        @Throws(ErrorException::class)
        override fun init(from: Decoder): TRPCErrorCode = TRPCErrorCode(from = from)
    }
}
