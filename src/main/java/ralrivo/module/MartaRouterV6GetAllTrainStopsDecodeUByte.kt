/*
 * Reads the next element of an unkeyed container as a UByte and returns it as Any after a cast to
 * Stops.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetAllTrainStopsDecodeUByte: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a UByte; the cast throws ClassCastException unless it is a Stops.
        return it.decode(UByte::class) as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
