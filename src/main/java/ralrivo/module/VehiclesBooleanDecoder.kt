/*
 * Reads the next unkeyed element as Boolean and casts it to Vehicles.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val VehiclesBooleanDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(Boolean::class) as MartaRouterV6.GetBusLocationsOutputType.Vehicles }
