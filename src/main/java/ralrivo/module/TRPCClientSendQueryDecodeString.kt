/*
 * A function object that returns a single-value container's value as a String, typed as Any, on
 * each call.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TRPCClientSendQueryDecodeString: (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        // Decodes the container's single value as String, returned as Any.
        return it.decode(String::class)
    }
}
