/*
 * Decodes one Byte from the container and casts it to the bus-arrival output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal val BusArrivalByteDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusArrivalUpdatesOutputType = { it.decode(Byte::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType }
