/*
 * A stateless function object over a single-value container. It returns the wait-times output type
 * directly rather than Any?, so callers need no further cast.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object MartaRouterV6GetATLTSAWaitTimesInt: (SingleValueDecodingContainer) -> MartaRouterV6.GetATLTSAWaitTimesOutputType {
    override operator fun invoke(it: SingleValueDecodingContainer): MartaRouterV6.GetATLTSAWaitTimesOutputType {
        // Reads the container's single value as an Int, then casts it unchanged to the output
        // type.
        return it.decode(Int::class) as MartaRouterV6.GetATLTSAWaitTimesOutputType
    }
}
