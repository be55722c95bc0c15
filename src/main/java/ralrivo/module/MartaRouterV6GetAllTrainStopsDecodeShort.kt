/*
 * Reads the next element of an unkeyed container as a Short and returns it as Any after a cast to
 * Stops.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetAllTrainStopsDecodeShort: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a Short; the cast throws ClassCastException unless it is a Stops.
        return it.decode(Short::class) as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
