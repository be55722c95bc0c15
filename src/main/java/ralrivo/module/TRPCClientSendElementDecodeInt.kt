/*
 * A per-element reader for unkeyed containers; each call advances the container by one element and
 * returns Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next unkeyed element as Int, then hard-casts it to DecodableValue.
 */
object TRPCClientSendElementDecodeInt: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode<Int>(Int::class) as DecodableValue
}
