/*
 * Called once per element; each call advances the unkeyed container by one and returns the cast
 * value as Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next unkeyed element as Double, then hard-casts it to DecodableValue.
 */
object TRPCClientSendElementDecodeDouble: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode<Double>(Double::class) as DecodableValue
}
