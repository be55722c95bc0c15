/*
 * Reads the next unkeyed element as an Int and returns it cast to
 * GetATLTSAWaitTimesOutputType.WaitTimes.Domestic, typed as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object WaitTimesDomesticIntDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(Int::class) as MartaRouterV6.GetATLTSAWaitTimesOutputType.WaitTimes.Domestic
    }
}
