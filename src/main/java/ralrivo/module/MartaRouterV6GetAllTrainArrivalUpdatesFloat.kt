/*
 * Reads a Float from a single-value container and returns it as Any once it passes a cast to the
 * arrival-updates output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object MartaRouterV6GetAllTrainArrivalUpdatesFloat: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        // Fails with ClassCastException unless the decoded result is the output type.
        return it.decode(Float::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType
    }
}
