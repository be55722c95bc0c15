/*
 * Reads a Float from a single-value container and casts it to
 * MartaRouterV6.GetAllTrainStopsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GetAllTrainStopsFloatDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(Float::class) as MartaRouterV6.GetAllTrainStopsOutputType
    }
}
