/*
 * Reads one Boolean from the single-value container, casts it to
 * MartaRouterV6.GetSystemAlertsOutputType, returns it.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object SystemAlertsBooleanDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {

        return it.decode(Boolean::class) as MartaRouterV6.GetSystemAlertsOutputType
    }
}
