/*
 * Reads the next element of an unkeyed container as a UShort and returns it as Any once it passes
 * a cast to the bus Updates type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusArrivalUpdatesDecodeUShort: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a UShort; the cast throws ClassCastException unless it is an Updates.
        return it.decode(UShort::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates
    }
}
