package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * No state is held, so one instance is reused; each call reads the next ULong element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeULong: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // ULong branch of the inlined generic decode, specialized for Headways
        val silSkip_decoded: ULong = it.decode(ULong::class)
        return silSkip_decoded as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
    }
}
