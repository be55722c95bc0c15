/*
 * Reads the next unkeyed element as a Double and returns it as Any after a cast to TripTimes,
 * which is nested under Headways; errors from decode or the cast propagate unchanged.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * No fields are kept, so one instance serves every call; each invocation reads the next Double
 * element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeDouble: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Double branch of the inlined generic decode, specialized for TripTimes
        return it.decode(Double::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
