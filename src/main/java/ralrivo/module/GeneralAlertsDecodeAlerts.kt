/*
 * A stateless function object that reads the next element of an unkeyed container as a whole
 * Alerts value and returns it widened to Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object GeneralAlertsDecodeAlerts : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Decodes Alerts as a whole element, and a null result throws with the target type named,
        // so nothing null is returned.
        return (it.decode(MartaRouterV6.GetGeneralAlertsOutputType.Alerts::class) ?: throw NullPointerException("null cannot be cast to non-null type ralrivo.module.MartaRouterV6.GetGeneralAlertsOutputType.Alerts")) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts
    }
}
