/*
 * Reads one Byte from a single-value container and casts it to MartaRouterV6.GetStopsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GetStopsByteDecoder : (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any = it.decode(Byte::class) as MartaRouterV6.GetStopsOutputType
}
