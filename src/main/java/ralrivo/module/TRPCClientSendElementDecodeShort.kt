/*
 * One element is read per call, moving the unkeyed container forward, and the cast value comes
 * back as Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next unkeyed element as Short, then hard-casts it to DecodableValue.
 */
object TRPCClientSendElementDecodeShort: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode<Short>(Short::class) as DecodableValue
}
