/*
 * Decodes the next unkeyed element directly as Vehicles and returns it as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val VehiclesDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(MartaRouterV6.GetBusLocationsOutputType.Vehicles::class) }
