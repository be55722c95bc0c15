/*
 * Double decoder kept as a singleton function value, usable wherever a
 * (SingleValueDecodingContainer) -> Any? is expected; decode failures propagate uncaught.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Reads the single value as Double and returns it uncast as Any?.
 */
object TRPCClientSendValueDecodeDouble: (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode<Double>(Double::class)
}
