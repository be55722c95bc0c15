/*
 * Decodes one UShort from a single-value container and returns it cast to the bus cancellations
 * output type, keeping no state between calls.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object BusCancellationsOutputDecoderUShort: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusCancellationsOutputType {
    override operator fun invoke(container: SingleValueDecodingContainer): MartaRouterV6.GetBusCancellationsOutputType {
        // Fails for negatives and for numbers above UShort's maximum of 65535.
        return container.decode(UShort::class) as MartaRouterV6.GetBusCancellationsOutputType
    }
}
