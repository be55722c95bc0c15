/*
 * Reads the next element of an unkeyed container as a ULong and returns it as Any once it passes a
 * cast to the bus Updates type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusArrivalUpdatesDecodeULong: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a ULong; the cast throws ClassCastException unless it is an Updates.
        return it.decode(ULong::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates
    }
}
