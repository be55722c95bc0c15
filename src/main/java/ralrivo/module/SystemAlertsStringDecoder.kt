/*
 * Reads one String from the single-value container and returns it cast to
 * MartaRouterV6.GetSystemAlertsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object SystemAlertsStringDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {

        return it.decode(String::class) as MartaRouterV6.GetSystemAlertsOutputType
    }
}
