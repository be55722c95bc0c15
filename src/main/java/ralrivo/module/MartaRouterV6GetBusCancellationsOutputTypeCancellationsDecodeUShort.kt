package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Keeps no fields, so a single instance serves every call; each call reads one UShort element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeUShort: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // UShort branch of the inlined generic decode, specialized for Headways
        val silSkip_decoded: UShort = it.decode(UShort::class)
        return silSkip_decoded as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
    }
}
