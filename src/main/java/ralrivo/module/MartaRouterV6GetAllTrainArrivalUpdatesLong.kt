/*
 * Decodes a Long from a single-value container and returns it cast to the arrival-updates output
 * type, with Any as the declared result.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object MartaRouterV6GetAllTrainArrivalUpdatesLong: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        // Exceptions from decode or from the cast propagate to the caller uncaught.
        return it.decode(Long::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType
    }
}
