/*
 * Decodes the next unkeyed element as GetStopTimesForStopOutputType.StopTimes and casts it to that
 * type before returning it.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

@Suppress("UNCHECKED_CAST")
internal object StopTimesStopTimes: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(MartaRouterV6.GetStopTimesForStopOutputType.StopTimes::class) as MartaRouterV6.GetStopTimesForStopOutputType.StopTimes
}
