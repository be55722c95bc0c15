/*
 * A function object that reads one single-value container per call, for callers that want a UShort
 * typed as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TRPCClientSendQueryDecodeUShort: (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        // Decodes the container's single value as UShort, returned boxed as Any.
        return it.decode(UShort::class)
    }
}
