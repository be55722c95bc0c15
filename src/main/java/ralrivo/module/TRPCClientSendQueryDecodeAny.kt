/*
 * Fits wherever a (SingleValueDecodingContainer) -> Any function is expected, passing the whole
 * single value back.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TRPCClientSendQueryDecodeAny: (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        // Decodes the container's single value with Any as the requested type.
        return it.decode(Any::class)
    }
}
