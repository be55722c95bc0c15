/*
 * A one-expression function object over an unkeyed container whose result is returned as Any only
 * if the Vehicles cast succeeds.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a Byte, then casts it to Vehicles.
 */
object MartaRouterV6GetBusLocationsOutputTypeDecodeByte: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any  = it.decode(Byte::class) as MartaRouterV6.GetBusLocationsOutputType.Vehicles
}
