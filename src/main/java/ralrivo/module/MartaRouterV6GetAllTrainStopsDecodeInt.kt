/*
 * Reads the next element of an unkeyed container as an Int and returns it as Any after a cast to
 * Stops.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetAllTrainStopsDecodeInt: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes an Int; the cast throws ClassCastException unless it is a Stops.
        return it.decode(Int::class) as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
