/*
 * Reads the next unkeyed element as a Short and returns it as Any after a cast to TripTimes, which
 * is nested under Headways; errors from decode or the cast propagate unchanged.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Holds no fields, so one instance is shared; each call reads the next Short element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeShort: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Short branch of the inlined generic decode, specialized for TripTimes
        return it.decode(Short::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
