/*
 * Reads the next element of an unkeyed container as a Double and returns it as Any once it passes
 * a cast to the bus Updates type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusArrivalUpdatesDecodeDouble: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a Double; the cast throws ClassCastException unless it is an Updates.
        return it.decode(Double::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates
    }
}
