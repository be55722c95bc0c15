/*
 * A function object for unkeyed containers: every call uses up one element and returns it typed as
 * Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next unkeyed element as Byte, then hard-casts it to DecodableValue.
 */
object TRPCClientSendElementDecodeByte: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode<Byte>(Byte::class) as DecodableValue
}
