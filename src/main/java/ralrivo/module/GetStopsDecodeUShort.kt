package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/** Decodes a UShort as the getStops output. */
object GetStopsDecodeUShort : (SingleValueDecodingContainer) -> Any {
    /**
     * Decoding throws for non-integers or values outside 0 to 65535.
     */
    override fun invoke(container: SingleValueDecodingContainer): Any {
        return container.decode(UShort::class) as MartaRouterV6.GetStopsOutputType
    }
}
