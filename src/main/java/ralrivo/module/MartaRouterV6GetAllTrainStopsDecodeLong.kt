/*
 * Reads the next element of an unkeyed container as a Long and returns it as Any after a cast to
 * Stops.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetAllTrainStopsDecodeLong: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a Long; the cast throws ClassCastException unless it is a Stops.
        return it.decode(Long::class) as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
