/*
 * Decodes one Int from a single-value container and returns it cast to the bus cancellations
 * output type, keeping no state between calls.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object BusCancellationsOutputDecoderInt: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusCancellationsOutputType {
    override operator fun invoke(container: SingleValueDecodingContainer): MartaRouterV6.GetBusCancellationsOutputType {
        // Fails for non-integers and for numbers outside Int's 32-bit signed range.
        return container.decode(Int::class) as MartaRouterV6.GetBusCancellationsOutputType
    }
}
