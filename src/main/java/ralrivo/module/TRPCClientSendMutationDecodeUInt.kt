/*
 * Function object that reads one UInt from a single-value decoding container and returns it as
 * Any?.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object TRPCClientSendMutationDecodeUInt : (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(UInt::class)
}
