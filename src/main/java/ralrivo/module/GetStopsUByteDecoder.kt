/*
 * Reads one UByte from a single-value container and casts it to MartaRouterV6.GetStopsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GetStopsUByteDecoder : (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any = it.decode(UByte::class) as MartaRouterV6.GetStopsOutputType
}
