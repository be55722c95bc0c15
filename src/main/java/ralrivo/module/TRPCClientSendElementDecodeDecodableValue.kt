/*
 * Each call consumes one element of the unkeyed container and returns the DecodableValue decoded
 * from it, typed Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Decodes DecodableValue itself, so the cast after it only restates the type.
 */
object TRPCClientSendElementDecodeDecodableValue: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(DecodableValue::class) as DecodableValue
}
