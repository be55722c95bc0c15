/*
 * Reads one UByte from the single-value container and returns it cast to
 * MartaRouterV6.GetSystemAlertsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object SystemAlertsUByteDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {

        return it.decode(UByte::class) as MartaRouterV6.GetSystemAlertsOutputType
    }
}
