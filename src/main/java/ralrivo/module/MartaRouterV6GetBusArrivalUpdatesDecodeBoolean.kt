/*
 * Reads the next element of an unkeyed container as a Boolean and returns it as Any once it passes
 * a cast to the bus Updates type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusArrivalUpdatesDecodeBoolean: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a Boolean; the cast throws ClassCastException unless it is an Updates.
        return it.decode(Boolean::class) as MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates
    }
}
