package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/** Decodes a UInt as the getStops output. */
object GetStopsDecodeUInt : (SingleValueDecodingContainer) -> Any {
    /**
     * Decoding throws for non-integers or values outside 0 to 4294967295.
     */
    override fun invoke(container: SingleValueDecodingContainer): Any {
        return container.decode(UInt::class) as MartaRouterV6.GetStopsOutputType
    }
}
