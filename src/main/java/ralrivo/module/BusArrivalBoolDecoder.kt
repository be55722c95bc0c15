/*
 * Decodes a single Boolean from the container and casts it to the bus-arrival output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal val BusArrivalBoolDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusArrivalUpdatesOutputType = { it.decode(Boolean::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType }
