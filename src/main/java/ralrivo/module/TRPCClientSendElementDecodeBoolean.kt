/*
 * Each call consumes the next element of the unkeyed container, advancing it, and returns the cast
 * result as Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next unkeyed element as Boolean, then hard-casts it to DecodableValue.
 */
object TRPCClientSendElementDecodeBoolean: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode<Boolean>(Boolean::class) as DecodableValue
}
