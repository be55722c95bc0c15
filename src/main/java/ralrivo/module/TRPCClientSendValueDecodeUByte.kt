/*
 * UByte decoder as a singleton function value; the decode type comes only from the class argument,
 * and failures propagate uncaught.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Reads the single value as UByte and returns it uncast as Any?.
 */
object TRPCClientSendValueDecodeUByte: (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(UByte::class)
}
