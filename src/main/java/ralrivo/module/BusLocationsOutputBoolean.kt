/*
 * Decodes a single Boolean from the container and casts it to
 * MartaRouterV6.GetBusLocationsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object BusLocationsOutputBoolean: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer) = it.decode(Boolean::class) as MartaRouterV6.GetBusLocationsOutputType
}
