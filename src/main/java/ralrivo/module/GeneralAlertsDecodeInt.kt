/*
 * A stateless function object that reads one unkeyed element as an Int and hands it back typed as
 * Alerts.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object GeneralAlertsDecodeInt : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Consumes one Int element, which must already be an Alerts instance or the cast throws.
        return it.decode(Int::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts
    }
}
