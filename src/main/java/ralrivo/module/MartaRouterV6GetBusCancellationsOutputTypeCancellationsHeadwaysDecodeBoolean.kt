/*
 * Reads the next unkeyed element as a Boolean and returns it as Any after a cast to TripTimes,
 * which is nested under Headways; decode errors propagate unchanged.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeBoolean: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a Boolean; the cast throws ClassCastException unless the value is a TripTimes.
        return it.decode(Boolean::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
