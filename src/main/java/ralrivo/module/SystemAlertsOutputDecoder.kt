/*
 * Asks the container to decode MartaRouterV6.GetSystemAlertsOutputType directly, then returns that
 * result, cast to the same type, as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object SystemAlertsOutputDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {

        return it.decode(MartaRouterV6.GetSystemAlertsOutputType::class) as MartaRouterV6.GetSystemAlertsOutputType
    }
}
