/*
 * Reads the next element of an unkeyed container as a Float and returns it as Any after a cast to
 * Stops.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetAllTrainStopsDecodeFloat: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a Float; the cast throws ClassCastException unless it is a Stops.
        return it.decode(Float::class) as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
