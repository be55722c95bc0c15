/*
 * Reads one Float from a single-value container and casts it to MartaRouterV6.GetStopsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GetStopsFloatDecoder : (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any = it.decode(Float::class) as MartaRouterV6.GetStopsOutputType
}
