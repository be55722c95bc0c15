/*
 * Decodes a MartaRouterV6.GetStopTimesForStopOutputType by its own class from a single-value
 * container, then casts the decoded value to that same type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object GetStopTimesForStopObjectDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer) = it.decode(MartaRouterV6.GetStopTimesForStopOutputType::class) as MartaRouterV6.GetStopTimesForStopOutputType
}
