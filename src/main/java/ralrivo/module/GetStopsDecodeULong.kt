package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/** Decodes a ULong as the getStops output. */
object GetStopsDecodeULong : (SingleValueDecodingContainer) -> Any {
    /**
     * Decoding throws for negative, fractional or otherwise non-fitting numbers.
     */
    override fun invoke(container: SingleValueDecodingContainer): Any {
        return container.decode(ULong::class) as MartaRouterV6.GetStopsOutputType
    }
}
