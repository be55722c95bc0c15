/*
 * Decodes a single String from the container and casts it to
 * MartaRouterV6.GetBusLocationsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object BusLocationsOutputString: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer) = it.decode(String::class) as MartaRouterV6.GetBusLocationsOutputType
}
