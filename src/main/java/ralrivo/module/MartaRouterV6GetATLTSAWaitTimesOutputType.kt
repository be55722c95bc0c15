/*
 * A stateless function object that decodes the wait-times output type directly from a single-value
 * container. Decoding of its fields is left to that type, and the declared result is non-null.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object MartaRouterV6GetATLTSAWaitTimesOutputType: (SingleValueDecodingContainer) -> MartaRouterV6.GetATLTSAWaitTimesOutputType {
    override operator fun invoke(it: SingleValueDecodingContainer): MartaRouterV6.GetATLTSAWaitTimesOutputType {
        // Decodes the single value as the output type itself, so the cast only restates it.
        return it.decode(MartaRouterV6.GetATLTSAWaitTimesOutputType::class) as MartaRouterV6.GetATLTSAWaitTimesOutputType
    }
}
