/*
 * Reads the next unkeyed element as UShort and casts it to Vehicles.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val VehiclesUShortDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(UShort::class) as MartaRouterV6.GetBusLocationsOutputType.Vehicles }
