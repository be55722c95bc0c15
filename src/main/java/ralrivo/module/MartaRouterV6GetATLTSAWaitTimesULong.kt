/*
 * Turns a single-value container into the wait-times output type by decoding a ULong and casting
 * it, with nothing else in between.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * It is a function object, so it can be passed wherever a decoder lambda is expected.
 */
object MartaRouterV6GetATLTSAWaitTimesULong: (SingleValueDecodingContainer) -> MartaRouterV6.GetATLTSAWaitTimesOutputType {
    override operator fun invoke(it: SingleValueDecodingContainer): MartaRouterV6.GetATLTSAWaitTimesOutputType {
        // Reads the container's single value as a ULong, then casts it unchanged to the output
        // type.
        return it.decode(ULong::class) as MartaRouterV6.GetATLTSAWaitTimesOutputType
    }
}
