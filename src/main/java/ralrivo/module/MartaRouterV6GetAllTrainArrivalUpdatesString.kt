/*
 * Reads a String from a single-value container and returns it as Any after a cast to the
 * arrival-updates output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object MartaRouterV6GetAllTrainArrivalUpdatesString: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        // Decoding errors from decode are not caught here and reach the caller.
        return it.decode(String::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType
    }
}
