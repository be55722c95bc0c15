/*
 * A stateless function object that reads one unkeyed element as a Byte and hands it back typed as
 * Alerts.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object GeneralAlertsDecodeByte : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Consumes one Byte element, which must already be an Alerts instance or the cast throws.
        return it.decode(Byte::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts
    }
}
