/*
 * Decodes the next unkeyed element by asking for Updates itself, turns a null result into a
 * NullPointerException, and returns the checked value as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusArrivalUpdatesDecodeUpdates: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // A null decode throws NullPointerException, so callers always receive a non-null Updates
        // value.
        val o = it.decode(MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates::class) ?: throw NullPointerException("null cannot be cast to non-null type ralrivo.module.MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates")
        // After this statement, o is smart-cast to Updates, so a value of the wrong type fails
        // here before it is returned.
        o as MartaRouterV6.GetBusArrivalUpdatesOutputType.Updates
        return o
    }
}
