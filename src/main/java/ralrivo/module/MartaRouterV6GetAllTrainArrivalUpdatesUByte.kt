/*
 * Reads a UByte from a single-value container and returns it as Any after casting it to the
 * arrival-updates output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Internal visibility limits use of this decoder to its own module.
 */
internal object MartaRouterV6GetAllTrainArrivalUpdatesUByte: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(UByte::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType
    }
}
