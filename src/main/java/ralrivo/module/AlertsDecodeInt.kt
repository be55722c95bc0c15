/*
 * Reads the next Int element from an unkeyed container and returns it cast to the alerts Data
 * type, through a one-method function object.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object AlertsDecodeInt : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Consumes one Int element, which must already be a Data instance or the cast throws.
        return it.decode(Int::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts.Data
    }
}
