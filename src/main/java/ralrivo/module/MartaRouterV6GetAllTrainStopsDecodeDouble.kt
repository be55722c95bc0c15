/*
 * Reads the next element of an unkeyed container as a Double and returns it as Any after a cast to
 * Stops.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetAllTrainStopsDecodeDouble: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a Double; the cast throws ClassCastException unless it is a Stops.
        return it.decode(Double::class) as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
