/*
 * Decodes one Boolean from a single-value container and casts it to the bus cancellations output
 * type. The object keeps no state, so calls are independent.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object BusCancellationsOutputDecoderBoolean: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusCancellationsOutputType {
    override operator fun invoke(container: SingleValueDecodingContainer): MartaRouterV6.GetBusCancellationsOutputType {
        // Decoding fails unless the single value is a JSON true or false.
        return container.decode(Boolean::class) as MartaRouterV6.GetBusCancellationsOutputType
    }
}
