/*
 * Decodes one UByte from a single-value container and returns it cast to the bus cancellations
 * output type, keeping no state between calls.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object BusCancellationsOutputDecoderUByte: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusCancellationsOutputType {
    override operator fun invoke(container: SingleValueDecodingContainer): MartaRouterV6.GetBusCancellationsOutputType {
        // Fails for negatives and for numbers above UByte's maximum of 255.
        return container.decode(UByte::class) as MartaRouterV6.GetBusCancellationsOutputType
    }
}
