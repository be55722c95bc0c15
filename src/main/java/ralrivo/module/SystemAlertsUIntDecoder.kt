/*
 * Decodes a single UInt value, then casts it to MartaRouterV6.GetSystemAlertsOutputType before
 * returning.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object SystemAlertsUIntDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {

        return it.decode(UInt::class) as MartaRouterV6.GetSystemAlertsOutputType
    }
}
