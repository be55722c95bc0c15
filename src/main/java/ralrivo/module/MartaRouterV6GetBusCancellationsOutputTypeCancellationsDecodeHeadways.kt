package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeHeadways: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // General branch of the inlined generic decode, specialized for Headways
        val silSkip_decoded: MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways = it.decode(MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
        // The cast on the line above already checked the Headways type; widening to Any only
        // matches the declared return.
        return silSkip_decoded as Any
    }
}
