/*
 * A function object that reads one single-value container per call, for callers that want a
 * Boolean typed as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TRPCClientSendQueryDecodeBoolean: (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        // Decodes the container's single value as Boolean, returned boxed as Any.
        return it.decode(Boolean::class)
    }
}
