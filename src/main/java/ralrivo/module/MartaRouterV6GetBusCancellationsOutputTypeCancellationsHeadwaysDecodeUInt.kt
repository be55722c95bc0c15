package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Keeps no fields, so a single instance is reused; every invocation reads the next UInt element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeUInt: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // UInt branch of the inlined generic decode, specialized for TripTimes
        val silSkip_decoded: UInt = it.decode(UInt::class)
        return silSkip_decoded as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
