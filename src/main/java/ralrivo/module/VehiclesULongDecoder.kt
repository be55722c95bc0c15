/*
 * Reads the next unkeyed element as ULong and casts it to Vehicles.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val VehiclesULongDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(ULong::class) as MartaRouterV6.GetBusLocationsOutputType.Vehicles }
