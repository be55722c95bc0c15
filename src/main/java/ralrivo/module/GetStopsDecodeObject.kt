/*
 * Supplies a function that decodes one single-value container straight into the getStops output
 * type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/** Decodes the getStops output type directly. */
object GetStopsDecodeObject : (SingleValueDecodingContainer) -> Any {
    /**
     * The result is returned as Any so this object matches the shared decoder function type.
     */
    override fun invoke(container: SingleValueDecodingContainer): Any {
        return container.decode(MartaRouterV6.GetStopsOutputType::class) as MartaRouterV6.GetStopsOutputType
    }
}
