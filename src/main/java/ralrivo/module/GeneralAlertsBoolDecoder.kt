/*
 * Reads a single-value container as a Boolean and returns it cast to
 * MartaRouterV6.GetGeneralAlertsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

private object GeneralAlertsBoolDecoder : (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(Boolean::class) as MartaRouterV6.GetGeneralAlertsOutputType
    }
}
