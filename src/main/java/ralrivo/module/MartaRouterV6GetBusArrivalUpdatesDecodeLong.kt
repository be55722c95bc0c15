/*
 * Reads the next element of an unkeyed container as a Long and returns it as Any once it passes a
 * cast to the bus Updates type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusArrivalUpdatesDecodeLong: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a Long; the cast throws ClassCastException unless it is an Updates.
        return it.decode(Long::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates
    }
}
