package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/** Decodes a String as the getStops output. */
object GetStopsDecodeString : (SingleValueDecodingContainer) -> Any {
    /**
     * Decoding throws when the single JSON value is not a string.
     */
    override fun invoke(container: SingleValueDecodingContainer): Any {
        return container.decode(String::class) as MartaRouterV6.GetStopsOutputType
    }
}
