/*
 * Decodes a single UShort from the container and casts it to
 * MartaRouterV6.GetBusLocationsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object BusLocationsOutputUShort: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer) = it.decode(UShort::class) as MartaRouterV6.GetBusLocationsOutputType
}
