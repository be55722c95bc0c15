/*
 * Decodes a single Long value, then casts it to MartaRouterV6.GetSystemAlertsOutputType before
 * returning.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object SystemAlertsLongDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {

        return it.decode(Long::class) as MartaRouterV6.GetSystemAlertsOutputType
    }
}
