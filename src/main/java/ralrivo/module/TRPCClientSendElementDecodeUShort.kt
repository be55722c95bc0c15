/*
 * A per-element function object: each call consumes one unkeyed element and returns the value
 * after the cast as Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next unkeyed element as UShort; the hard cast to DecodableValue throws on mismatch.
 */
object TRPCClientSendElementDecodeUShort: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UShort::class) as DecodableValue
}
