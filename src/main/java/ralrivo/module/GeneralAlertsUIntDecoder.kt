/*
 * Reads a single-value container as a UInt and returns it cast to
 * MartaRouterV6.GetGeneralAlertsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

private object GeneralAlertsUIntDecoder : (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(UInt::class) as MartaRouterV6.GetGeneralAlertsOutputType
    }
}
