/*
 * Function object that reads one Double from a single-value decoding container and returns it as
 * Any?.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object TRPCClientSendMutationDecodeDouble : (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(Double::class)
}
