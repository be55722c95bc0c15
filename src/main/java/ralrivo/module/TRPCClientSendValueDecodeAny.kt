/*
 * Like TRPCClientSendQueryDecodeAny, except its declared result type is Any? instead of Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Decodes as Any, so no specific type is asked of the container.
 */
object TRPCClientSendValueDecodeAny: (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(Any::class)
}
