/*
 * Reads one ULong from the single-value container and returns it cast to
 * MartaRouterV6.GetSystemAlertsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object SystemAlertsULongDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {

        return it.decode(ULong::class) as MartaRouterV6.GetSystemAlertsOutputType
    }
}
