/*
 * Reads the whole value of a single-value container on each call, for callers that want a Byte
 * typed as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TRPCClientSendQueryDecodeByte: (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        // Decodes the container's single value as Byte, returned boxed as Any.
        return it.decode(Byte::class)
    }
}
