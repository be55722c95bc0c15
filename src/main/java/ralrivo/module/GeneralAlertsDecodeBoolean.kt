/*
 * A stateless function object that takes the next element of an unkeyed container as a Boolean and
 * returns it typed as Alerts.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object GeneralAlertsDecodeBoolean : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Consumes one Boolean element, which must already be an Alerts instance or the cast
        // throws.
        return it.decode(Boolean::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts
    }
}
