package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Holds no fields, so one instance is shared; each call reads the next Short element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsHeadwaysDecodeShort: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Short branch of the inlined generic decode, specialized for TripTimes
        val silSkip_decoded: Short = it.decode(Short::class)
        return silSkip_decoded as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways.TripTimes
    }
}
