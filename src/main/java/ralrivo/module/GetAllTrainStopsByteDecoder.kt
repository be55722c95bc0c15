/*
 * Reads a Byte from a single-value container and casts it to
 * MartaRouterV6.GetAllTrainStopsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GetAllTrainStopsByteDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(Byte::class) as MartaRouterV6.GetAllTrainStopsOutputType
    }
}
