/*
 * Reads one Long from a single-value container and casts it to
 * MartaRouterV6.GetStopTimesForStopOutputType, returned as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object GetStopTimesForStopLongDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer) = it.decode(Long::class) as MartaRouterV6.GetStopTimesForStopOutputType
}
