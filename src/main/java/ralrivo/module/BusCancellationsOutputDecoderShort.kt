/*
 * Decodes one Short from a single-value container and returns it cast to the bus cancellations
 * output type, keeping no state between calls.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object BusCancellationsOutputDecoderShort: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusCancellationsOutputType {
    override operator fun invoke(container: SingleValueDecodingContainer): MartaRouterV6.GetBusCancellationsOutputType {
        // Fails for non-integers and for numbers outside Short's range, -32768 to 32767.
        return container.decode(Short::class) as MartaRouterV6.GetBusCancellationsOutputType
    }
}
