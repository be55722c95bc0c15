/*
 * Reads one Int from a single-value container and casts it to MartaRouterV6.GetStopsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GetStopsIntDecoder : (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any = it.decode(Int::class) as MartaRouterV6.GetStopsOutputType
}
