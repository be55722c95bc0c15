/*
 * A stateless function object that takes one unkeyed element as a UShort and hands it back typed
 * as Alerts, widened to Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object GeneralAlertsDecodeUShort : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Consumes one UShort element, which must already be an Alerts instance or the cast
        // throws.
        return it.decode(UShort::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts
    }
}
