/*
 * Decodes a single Byte value, then casts it to MartaRouterV6.GetSystemAlertsOutputType before
 * returning.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object SystemAlertsByteDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {

        return it.decode(Byte::class) as MartaRouterV6.GetSystemAlertsOutputType
    }
}
