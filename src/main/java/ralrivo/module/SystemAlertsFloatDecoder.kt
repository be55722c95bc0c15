/*
 * Reads one Float from the single-value container and returns it cast to
 * MartaRouterV6.GetSystemAlertsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object SystemAlertsFloatDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {

        return it.decode(Float::class) as MartaRouterV6.GetSystemAlertsOutputType
    }
}
