/*
 * Decodes one Float from a single-value container and returns it cast to the bus cancellations
 * output type, keeping no state between calls.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object BusCancellationsOutputDecoderFloat: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusCancellationsOutputType {
    override operator fun invoke(container: SingleValueDecodingContainer): MartaRouterV6.GetBusCancellationsOutputType {
        // Reads the single value as a 32-bit Float, so fractional numbers are accepted.
        return container.decode(Float::class) as MartaRouterV6.GetBusCancellationsOutputType
    }
}
