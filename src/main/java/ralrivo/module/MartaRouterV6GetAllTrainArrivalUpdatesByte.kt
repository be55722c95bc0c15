/*
 * Decodes one Byte from a single-value container and returns it as the arrival-updates output
 * type, typed to callers only as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object MartaRouterV6GetAllTrainArrivalUpdatesByte: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        // A decoded value of any other runtime type fails this cast with ClassCastException.
        return it.decode(Byte::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType
    }
}
