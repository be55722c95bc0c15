/*
 * Each call decodes one single-value container in full, for callers that expect a ULong typed as
 * Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TRPCClientSendQueryDecodeULong: (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        // Decodes the container's single value as ULong, returned boxed as Any.
        return it.decode(ULong::class)
    }
}
