/*
 * Function object that reads one Int from a single-value decoding container and returns it as
 * Any?.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object TRPCClientSendMutationDecodeInt : (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(Int::class)
}
