/*
 * Reads one Double from a single-value container and casts it to
 * MartaRouterV6.GetStopTimesForStopOutputType, returned as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object GetStopTimesForStopDoubleDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer) = it.decode(Double::class) as MartaRouterV6.GetStopTimesForStopOutputType
}
