package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/** Decodes a Boolean as the getStops output. */
object GetStopsDecodeBoolean : (SingleValueDecodingContainer) -> Any {
    /**
     * Decoding throws when the single JSON value is not a boolean.
     */
    override fun invoke(container: SingleValueDecodingContainer): Any {
        return container.decode(Boolean::class) as MartaRouterV6.GetStopsOutputType
    }
}
