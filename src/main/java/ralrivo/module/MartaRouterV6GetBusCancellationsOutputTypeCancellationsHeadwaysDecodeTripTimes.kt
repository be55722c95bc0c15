package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeTripTimes: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // General branch of the inlined generic decode, specialized for TripTimes
        val silSkip_decoded: MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes = it.decode(MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
        // The cast on the line above already checked the TripTimes type; widening to Any only
        // matches the declared return.
        return silSkip_decoded as Any
    }
}
