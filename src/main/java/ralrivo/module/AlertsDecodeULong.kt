/*
 * Reads the next ULong element from an unkeyed container and returns it cast to the alerts Data
 * type, through a one-method function object.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object AlertsDecodeULong : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Consumes one ULong element, which must already be a Data instance or the cast throws.
        return it.decode(ULong::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts.Data
    }
}
