/*
 * Decodes the next unkeyed element by asking for Stops itself, turns a null result into a
 * NullPointerException, and returns the checked value as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetAllTrainStopsDecodeStops: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // A null decode throws NullPointerException, so callers always receive a non-null Stops
        // value.
        val o = it.decode(MartaRouterV6.GetAllTrainStopsOutputType.Stops::class) ?: throw NullPointerException("null cannot be cast to non-null type ralrivo.module.MartaRouterV6.GetAllTrainStopsOutputType.Stops")
        // After this statement, o is smart-cast to Stops, so a value of the wrong type fails here
        // and not later.
        o as MartaRouterV6.GetAllTrainStopsOutputType.Stops
        return o
    }
}
