/*
 * Reads an Int from a single-value container and casts it to
 * MartaRouterV6.GetAllTrainStopsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GetAllTrainStopsIntDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(Int::class) as MartaRouterV6.GetAllTrainStopsOutputType
    }
}
