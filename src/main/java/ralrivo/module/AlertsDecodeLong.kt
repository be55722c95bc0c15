/*
 * Reads the next Long element from an unkeyed container and returns it cast to the alerts Data
 * type, through a one-method function object.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object AlertsDecodeLong : (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? {
        // Consumes one Long element, which must already be a Data instance or the cast throws.
        return it.decode(Long::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts.Data
    }
}
