/*
 * Function object that reads one Short from a single-value decoding container and returns it as
 * Any?.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object TRPCClientSendMutationDecodeShort : (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(Short::class)
}
