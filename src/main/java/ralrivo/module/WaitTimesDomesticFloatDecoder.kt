/*
 * Reads the next unkeyed element as a Float and returns it cast to
 * GetATLTSAWaitTimesOutputType.WaitTimes.Domestic, typed as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object WaitTimesDomesticFloatDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(Float::class) as MartaRouterV6.GetATLTSAWaitTimesOutputType.WaitTimes.Domestic
    }
}
