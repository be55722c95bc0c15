/*
 * Reads the next element of an unkeyed container as a Float and returns it as Any once it passes a
 * cast to the bus Updates type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusArrivalUpdatesDecodeFloat: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a Float; the cast throws ClassCastException unless it is an Updates.
        return it.decode(Float::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates
    }
}
