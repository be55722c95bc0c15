/*
 * Reads a Double from a single-value container and checks it against the arrival-updates output
 * type before handing it back as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object MartaRouterV6GetAllTrainArrivalUpdatesDouble: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        // The cast is to a non-null type, so a null result throws.
        return it.decode(Double::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType
    }
}
