/*
 * A stateless function object that reads one unkeyed element as a UInt and hands it back typed as
 * Alerts.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object GeneralAlertsDecodeUInt : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Consumes one UInt element, which must already be an Alerts instance or the cast throws.
        return it.decode(UInt::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts
    }
}
