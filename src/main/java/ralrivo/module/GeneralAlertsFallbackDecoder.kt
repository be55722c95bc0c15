/*
 * Reads a single-value container directly as MartaRouterV6.GetGeneralAlertsOutputType and returns
 * that value, typed as Any for callers.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

private object GeneralAlertsFallbackDecoder : (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(MartaRouterV6.GetGeneralAlertsOutputType::class) as MartaRouterV6.GetGeneralAlertsOutputType
    }
}
