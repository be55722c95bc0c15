/*
 * Reads a single-value container as a UShort and returns it cast to
 * MartaRouterV6.GetGeneralAlertsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

private object GeneralAlertsUShortDecoder : (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(UShort::class) as MartaRouterV6.GetGeneralAlertsOutputType
    }
}
