/*
 * Reads one Double from the single-value container and returns it cast to
 * MartaRouterV6.GetSystemAlertsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object SystemAlertsDoubleDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {

        return it.decode(Double::class) as MartaRouterV6.GetSystemAlertsOutputType
    }
}
