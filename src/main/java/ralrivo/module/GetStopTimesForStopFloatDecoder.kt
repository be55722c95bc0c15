/*
 * Reads one Float from a single-value container and casts it to
 * MartaRouterV6.GetStopTimesForStopOutputType, returned as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object GetStopTimesForStopFloatDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer) = it.decode(Float::class) as MartaRouterV6.GetStopTimesForStopOutputType
}
