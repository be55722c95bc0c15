/*
 * Decodes one Long from a single-value container and returns it cast to the bus cancellations
 * output type, keeping no state between calls.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object BusCancellationsOutputDecoderLong: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusCancellationsOutputType {
    override operator fun invoke(container: SingleValueDecodingContainer): MartaRouterV6.GetBusCancellationsOutputType {
        // Fails for non-integers and for numbers outside Long's 64-bit signed range.
        return container.decode(Long::class) as MartaRouterV6.GetBusCancellationsOutputType
    }
}
