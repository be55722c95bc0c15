/*
 * A function object that takes the next unkeyed element on every call and returns it, after the
 * cast, as Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next unkeyed element as String, then hard-casts it to DecodableValue.
 */
object TRPCClientSendElementDecodeString: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode<String>(String::class) as DecodableValue
}
