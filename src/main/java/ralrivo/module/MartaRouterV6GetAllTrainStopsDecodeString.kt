/*
 * Reads the next unkeyed element as a String, throws NullPointerException when it is null, and
 * returns the non-null string cast to Stops.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetAllTrainStopsDecodeString: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // A null string throws NullPointerException; a non-Stops value fails the cast with
        // ClassCastException.
        val s = it.decode(String::class) ?: throw NullPointerException("null cannot be cast to non-null type ralrivo.module.MartaRouterV6.GetAllTrainStopsOutputType.Stops")
        // s cannot be null at this point, because the elvis throw above has already handled null.
        return s as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
