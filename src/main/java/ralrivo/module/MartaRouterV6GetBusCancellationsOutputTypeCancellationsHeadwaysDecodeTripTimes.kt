/*
 * Decodes the next unkeyed element by passing the TripTimes class itself to the container, then
 * casts the result to TripTimes and returns it as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeTripTimes: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // General branch of the inlined generic decode, specialized for TripTimes
        return it.decode(MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
