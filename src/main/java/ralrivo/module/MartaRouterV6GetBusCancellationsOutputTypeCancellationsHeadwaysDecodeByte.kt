/*
 * Reads the next unkeyed element as a Byte and returns it as Any after a cast to TripTimes, which
 * is nested under Headways; errors from decode or the cast propagate unchanged.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Stateless singleton reused across calls; each invocation reads the next Byte element from the
 * container.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeByte: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Byte branch of the inlined generic decode, specialized for TripTimes
        return it.decode(Byte::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
