/*
 * Reads a single-value container as a ULong and returns it cast to
 * MartaRouterV6.GetGeneralAlertsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

private object GeneralAlertsULongDecoder : (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(ULong::class) as MartaRouterV6.GetGeneralAlertsOutputType
    }
}
