/*
 * Reads the next unkeyed element as String and casts it to Vehicles.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val VehiclesStringDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(String::class) as MartaRouterV6.GetBusLocationsOutputType.Vehicles }
