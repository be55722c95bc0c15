/*
 * Decodes the bus-arrival output type straight from a single-value container.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object BusArrivalDefaultDecoder: Function1<SingleValueDecodingContainer, MartaRouterV6.GetBusArrivalUpdatesOutputType> {
    /**
     * Being a callable object, it fits anywhere a container-to-output function is expected.
     */
    override operator fun invoke(it: SingleValueDecodingContainer): MartaRouterV6.GetBusArrivalUpdatesOutputType {
        return it.decode(MartaRouterV6.GetBusArrivalUpdatesOutputType::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType
    }
}
