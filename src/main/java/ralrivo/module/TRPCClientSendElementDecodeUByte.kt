/*
 * Every call advances the unkeyed container by a single element and returns the cast result typed
 * as Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next unkeyed element as UByte; the hard cast to DecodableValue throws on mismatch.
 */
object TRPCClientSendElementDecodeUByte: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UByte::class) as DecodableValue
}
