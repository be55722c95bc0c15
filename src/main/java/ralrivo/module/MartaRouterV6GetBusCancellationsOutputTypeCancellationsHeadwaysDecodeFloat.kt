/*
 * Reads the next unkeyed element as a Float and returns it as Any after a cast to TripTimes, which
 * is nested under Headways; errors from decode or the cast propagate unchanged.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Holds no state, so one instance is reused; each call reads the next Float element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeFloat: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Float branch of the inlined generic decode, specialized for TripTimes
        return it.decode(Float::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
