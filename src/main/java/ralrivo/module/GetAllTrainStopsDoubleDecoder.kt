/*
 * Reads a Double from a single-value container and casts it to
 * MartaRouterV6.GetAllTrainStopsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GetAllTrainStopsDoubleDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(Double::class) as MartaRouterV6.GetAllTrainStopsOutputType
    }
}
