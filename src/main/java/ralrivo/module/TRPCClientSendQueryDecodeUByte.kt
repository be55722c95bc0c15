/*
 * Reads a single-value container's whole value per call, for callers that want a UByte typed as
 * Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TRPCClientSendQueryDecodeUByte: (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        // Decodes the container's single value as UByte, returned boxed as Any.
        return it.decode(UByte::class)
    }
}
