/*
 * Reads one element per call from the unkeyed container, moving it forward, and returns the cast
 * value as Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next unkeyed element as UInt; the hard cast to DecodableValue throws on mismatch.
 */
object TRPCClientSendElementDecodeUInt: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UInt::class) as DecodableValue
}
