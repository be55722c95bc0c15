/*
 * Each invocation consumes exactly one element of the unkeyed container and returns the cast
 * result as Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next unkeyed element as Long, then hard-casts it to DecodableValue.
 */
object TRPCClientSendElementDecodeLong: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode<Long>(Long::class) as DecodableValue
}
