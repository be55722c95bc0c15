package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Keeps no state, so the same instance is shared; every call reads one Short element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeShort: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Short branch of the inlined generic decode, specialized for Headways
        val silSkip_decoded: Short = it.decode(Short::class)
        return silSkip_decoded as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
    }
}
