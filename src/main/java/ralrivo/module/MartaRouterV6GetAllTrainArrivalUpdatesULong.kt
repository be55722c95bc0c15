/*
 * Reads a ULong from a single-value container, casts it to the arrival-updates output type and
 * returns the result with Any as its declared type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object MartaRouterV6GetAllTrainArrivalUpdatesULong: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        // Throws ClassCastException when the decoded value is not
        // GetAllTrainArrivalUpdatesOutputType.
        return it.decode(ULong::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType
    }
}
