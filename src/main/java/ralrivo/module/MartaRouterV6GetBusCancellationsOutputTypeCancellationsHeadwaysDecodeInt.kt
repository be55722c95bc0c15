/*
 * Reads the next unkeyed element as an Int and returns it as Any after a cast to TripTimes, which
 * is nested under Headways; errors from decode or the cast propagate unchanged.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Keeps no state, so the same instance serves every call; each call reads one Int element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeInt: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Int branch of the inlined generic decode, specialized for TripTimes
        return it.decode(Int::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
