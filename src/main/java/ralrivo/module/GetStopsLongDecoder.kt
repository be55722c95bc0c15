/*
 * Reads one Long from a single-value container and casts it to MartaRouterV6.GetStopsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GetStopsLongDecoder : (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any = it.decode(Long::class) as MartaRouterV6.GetStopsOutputType
}
