/*
 * Reads the next unkeyed element as a UByte and returns it as Any after a cast to TripTimes, which
 * is nested under Headways; errors from decode or the cast propagate unchanged.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Stateless singleton shared across calls; each invocation reads one UByte element from the
 * container.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeUByte: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // UByte branch of the inlined generic decode, specialized for TripTimes
        return it.decode(UByte::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
