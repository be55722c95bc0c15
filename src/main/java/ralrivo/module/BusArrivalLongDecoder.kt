/*
 * Decodes one Long from the container and casts it to the bus-arrival output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal val BusArrivalLongDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusArrivalUpdatesOutputType = { it.decode(Long::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType }
