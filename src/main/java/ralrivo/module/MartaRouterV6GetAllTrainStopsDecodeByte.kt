/*
 * Reads the next element of an unkeyed container as a Byte and returns it as Any after a cast to
 * Stops.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetAllTrainStopsDecodeByte: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a Byte; the cast throws ClassCastException unless it is a Stops.
        return it.decode(Byte::class) as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
