/*
 * Reads one UInt from a single-value container and casts it to
 * MartaRouterV6.GetStopTimesForStopOutputType, returned as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object GetStopTimesForStopUIntDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer) = it.decode(UInt::class) as MartaRouterV6.GetStopTimesForStopOutputType
}
