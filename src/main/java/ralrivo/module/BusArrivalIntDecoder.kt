/*
 * Decodes one Int from the container and casts it to the bus-arrival output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal val BusArrivalIntDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetBusArrivalUpdatesOutputType = { it.decode(Int::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType }
