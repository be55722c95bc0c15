/*
 * Decodes a single UInt from the container and casts it to
 * MartaRouterV6.GetBusLocationsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object BusLocationsOutputUInt: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer) = it.decode(UInt::class) as MartaRouterV6.GetBusLocationsOutputType
}
