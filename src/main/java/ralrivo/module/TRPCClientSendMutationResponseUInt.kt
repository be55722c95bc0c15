/*
 * A function object over a single-value container; each call decodes the container's value once
 * and returns it as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TRPCClientSendMutationResponseUInt: (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        // Decodes the container's single value as UInt, returned boxed as Any.
        return it.decode(UInt::class)
    }
}
