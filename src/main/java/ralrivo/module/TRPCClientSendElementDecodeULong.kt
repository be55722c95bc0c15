/*
 * Each call uses up the next unkeyed element and gives back the result of the cast, typed as Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next unkeyed element as ULong; the hard cast to DecodableValue throws on mismatch.
 */
object TRPCClientSendElementDecodeULong: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(ULong::class) as DecodableValue
}
