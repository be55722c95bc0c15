/*
 * Reads one Double from a single-value container and casts the result to
 * MartaRouterV6.GetStopsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GetStopsDoubleDecoder : (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any = it.decode(Double::class) as MartaRouterV6.GetStopsOutputType
}
