/*
 * Decodes a single ULong from the container and casts it to
 * MartaRouterV6.GetBusLocationsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object BusLocationsOutputULong: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer) = it.decode(ULong::class) as MartaRouterV6.GetBusLocationsOutputType
}
