/*
 * Reads the next unkeyed element as a Double and returns it cast to
 * GetATLTSAWaitTimesOutputType.WaitTimes.Domestic, typed as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object WaitTimesDomesticDoubleDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(Double::class) as MartaRouterV6.GetATLTSAWaitTimesOutputType.WaitTimes.Domestic
    }
}
