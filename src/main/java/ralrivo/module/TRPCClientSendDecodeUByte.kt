/*
 * Function object that reads one UByte from a single-value decoding container and returns it as
 * Any?.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object TRPCClientSendDecodeUByte : (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(UByte::class)
}
