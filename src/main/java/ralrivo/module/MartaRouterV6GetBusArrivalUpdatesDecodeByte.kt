/*
 * Reads the next element of an unkeyed container as a Byte and returns it as Any once it passes a
 * cast to the bus Updates type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusArrivalUpdatesDecodeByte: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a Byte; the cast throws ClassCastException unless it is an Updates.
        return it.decode(Byte::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates
    }
}
