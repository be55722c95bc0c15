/*
 * Reads the next unkeyed element as a Long and returns it as Any after a cast to TripTimes, which
 * is nested under Headways; errors from decode or the cast propagate unchanged.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Stateless object shared by all callers; every invocation reads the next Long element from the
 * container.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeLong: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Long branch of the inlined generic decode, specialized for TripTimes
        return it.decode(Long::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
