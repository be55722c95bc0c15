/*
 * Every call takes one element off the unkeyed container and returns it, after the cast, typed as
 * Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next unkeyed element as Float, then hard-casts it to DecodableValue.
 */
object TRPCClientSendElementDecodeFloat: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode<Float>(Float::class) as DecodableValue
}
