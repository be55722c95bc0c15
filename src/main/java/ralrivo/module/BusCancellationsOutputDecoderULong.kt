/*
 * Decodes one ULong from a single-value container and returns it cast to the bus cancellations
 * output type, keeping no state between calls.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object BusCancellationsOutputDecoderULong: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusCancellationsOutputType {
    override operator fun invoke(container: SingleValueDecodingContainer): MartaRouterV6.GetBusCancellationsOutputType {
        // Fails for negatives and for numbers above ULong's maximum of 18446744073709551615.
        return container.decode(ULong::class) as MartaRouterV6.GetBusCancellationsOutputType
    }
}
