/*
 * Decodes a single Int value, then casts it to MartaRouterV6.GetSystemAlertsOutputType before
 * returning.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object SystemAlertsIntDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {

        return it.decode(Int::class) as MartaRouterV6.GetSystemAlertsOutputType
    }
}
