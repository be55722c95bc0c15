/*
 * Each call reads one single-value container in full, for callers that expect a Short typed as
 * Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TRPCClientSendQueryDecodeShort: (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        // Decodes the container's single value as Short, returned boxed as Any.
        return it.decode(Short::class)
    }
}
