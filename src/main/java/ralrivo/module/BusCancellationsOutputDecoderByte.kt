/*
 * Decodes one Byte from a single-value container and returns it cast to the bus cancellations
 * output type, keeping no state between calls.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object BusCancellationsOutputDecoderByte: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusCancellationsOutputType {
    override operator fun invoke(container: SingleValueDecodingContainer): MartaRouterV6.GetBusCancellationsOutputType {
        // Fails for non-integers and for numbers outside Byte's range, -128 to 127.
        return container.decode(Byte::class) as MartaRouterV6.GetBusCancellationsOutputType
    }
}
