/*
 * UInt decoder as a singleton function value; the decode type comes only from the class argument,
 * and failures propagate uncaught.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Reads the single value as UInt and returns it uncast as Any?.
 */
object TRPCClientSendValueDecodeUInt: (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(UInt::class)
}
