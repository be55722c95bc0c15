/*
 * A stateless function object that takes the next element of an unkeyed container as a String and
 * returns it typed as Alerts. Its declared result is Any?, and decoding errors propagate to the
 * caller.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object GeneralAlertsDecodeString : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Null from decode is rejected before the cast, so this never returns null despite the
        // Any? type.
        return (it.decode(String::class) ?: throw NullPointerException("null cannot be cast to non-null type ralrivo.module.MartaRouterV6.GetGeneralAlertsOutputType.Alerts")) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts
    }
}
