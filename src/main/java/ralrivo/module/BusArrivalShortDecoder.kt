/*
 * Decodes one Short from the container and casts it to the bus-arrival output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal val BusArrivalShortDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusArrivalUpdatesOutputType = { it.decode(Short::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType }
