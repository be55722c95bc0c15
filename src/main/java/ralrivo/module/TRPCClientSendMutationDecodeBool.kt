/*
 * Function object that reads one Boolean from a single-value decoding container and casts the
 * result to Boolean before returning it.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object TRPCClientSendMutationDecodeBool : (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(Boolean::class) as Boolean
}
