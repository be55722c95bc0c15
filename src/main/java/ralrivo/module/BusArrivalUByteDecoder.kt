/*
 * Decodes one UByte from the container and casts it to the bus-arrival output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal val BusArrivalUByteDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusArrivalUpdatesOutputType = { it.decode(UByte::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType }
