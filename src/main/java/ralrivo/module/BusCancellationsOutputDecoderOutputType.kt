/*
 * Decodes the bus cancellations output type directly from a single-value container. The cast at
 * the end names the same type that decode was already asked for.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object BusCancellationsOutputDecoderOutputType: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusCancellationsOutputType {
    override operator fun invoke(container: SingleValueDecodingContainer): MartaRouterV6.GetBusCancellationsOutputType {
        // Decodes through the output type's own Decodable conformance instead of a primitive
        // value.
        return container.decode(MartaRouterV6.GetBusCancellationsOutputType::class) as MartaRouterV6.GetBusCancellationsOutputType
    }
}
