/*
 * Reads the next unkeyed element as a String and returns it as Any after a cast to TripTimes; the
 * target is non-null, so a null string throws during the cast.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * No state is kept, so one instance serves all calls; each call reads one element as a nullable
 * String.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeString: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // String branch of the inlined generic decode, specialized for TripTimes
        return it.decode(String::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
