/*
 * Decodes a MartaRouterV6.GetBusLocationsOutputType directly from a single-value container and
 * returns it as that type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object BusLocationsOutputOther: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer) = it.decode(MartaRouterV6.GetBusLocationsOutputType::class) as MartaRouterV6.GetBusLocationsOutputType
}
