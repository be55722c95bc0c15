/*
 * A stateless function object that reads one unkeyed element as a ULong and hands it back typed as
 * Alerts.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object GeneralAlertsDecodeULong : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Consumes one ULong element, which must already be an Alerts instance or the cast throws.
        return it.decode(ULong::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts
    }
}
