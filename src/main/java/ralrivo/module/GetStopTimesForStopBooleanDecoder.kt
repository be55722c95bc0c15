/*
 * Reads one Boolean from a single-value container and casts it to
 * MartaRouterV6.GetStopTimesForStopOutputType, returned as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object GetStopTimesForStopBooleanDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer) = it.decode(Boolean::class) as MartaRouterV6.GetStopTimesForStopOutputType
}
