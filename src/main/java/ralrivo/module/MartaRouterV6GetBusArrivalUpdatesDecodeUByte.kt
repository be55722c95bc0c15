/*
 * Reads the next element of an unkeyed container as a UByte and returns it as Any once it passes a
 * cast to the bus Updates type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusArrivalUpdatesDecodeUByte: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a UByte; the cast throws ClassCastException unless it is an Updates.
        return it.decode(UByte::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates
    }
}
