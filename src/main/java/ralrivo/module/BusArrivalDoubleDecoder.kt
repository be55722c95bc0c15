/*
 * Decodes one Double from the container and casts it to the bus-arrival output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal val BusArrivalDoubleDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusArrivalUpdatesOutputType = { it.decode(Double::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType }
