/*
 * Reads the next unkeyed element as a UShort and returns it as Any after a cast to TripTimes,
 * which is nested under Headways; errors from decode or the cast propagate unchanged.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Holds no state, so one shared instance serves every call; each call reads one UShort element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeUShort: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // UShort branch of the inlined generic decode, specialized for TripTimes
        return it.decode(UShort::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
