/*
 * Decodes one UInt from a single-value container and returns it cast to the bus cancellations
 * output type, keeping no state between calls.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object BusCancellationsOutputDecoderUInt: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusCancellationsOutputType {
    override operator fun invoke(container: SingleValueDecodingContainer): MartaRouterV6.GetBusCancellationsOutputType {
        // Fails for negatives and for numbers above UInt's maximum of 4294967295.
        return container.decode(UInt::class) as MartaRouterV6.GetBusCancellationsOutputType
    }
}
