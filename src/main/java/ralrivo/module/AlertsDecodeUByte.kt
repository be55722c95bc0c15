/*
 * Reads the next UByte element from an unkeyed container and returns it cast to the alerts Data
 * type, through a one-method function object.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object AlertsDecodeUByte : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Consumes one UByte element, which must already be a Data instance or the cast throws.
        return it.decode(UByte::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts.Data
    }
}
