/*
 * Decodes a single value directly as MartaRouterV6.GetAllTrainStopsOutputType using that type's
 * own decoding.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GetAllTrainStopsDefaultDecoder: (SingleValueDecodingContainer) -> Any? {
    override fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(MartaRouterV6.GetAllTrainStopsOutputType::class) as MartaRouterV6.GetAllTrainStopsOutputType
}
