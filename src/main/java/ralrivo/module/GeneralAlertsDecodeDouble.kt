/*
 * A stateless function object that takes the next unkeyed element as a Double and returns it typed
 * as Alerts, widened to Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object GeneralAlertsDecodeDouble : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Consumes one Double element, which must already be an Alerts instance or the cast
        // throws.
        return it.decode(Double::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts
    }
}
