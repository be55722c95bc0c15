/*
 * Int decoder kept as a singleton function value, usable wherever a (SingleValueDecodingContainer)
 * -> Any? is expected; decode failures propagate uncaught.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Reads the single value as Int and returns it uncast as Any?.
 */
object TRPCClientSendValueDecodeInt: (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode<Int>(Int::class)
}
