/*
 * Reads the next element of an unkeyed container as an Int and returns it as Any once it passes a
 * cast to the bus Updates type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusArrivalUpdatesDecodeInt: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes an Int; the cast throws ClassCastException unless it is an Updates.
        return it.decode(Int::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates
    }
}
