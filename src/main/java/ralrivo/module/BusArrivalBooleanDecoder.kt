/*
 * Decodes a Boolean from a single-value container and casts it to the bus arrival updates output
 * type. The object keeps no state, so one instance serves every caller.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Decodes a Boolean and casts it. The cast throws ClassCastException if the types don't match.
 */
internal object BusArrivalBooleanDecoder: Function1<SingleValueDecodingContainer, MartaRouterV6.GetBusArrivalUpdatesOutputType> {
    override operator fun invoke(it: SingleValueDecodingContainer): MartaRouterV6.GetBusArrivalUpdatesOutputType {
        return it.decode(Boolean::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType
    }
}
