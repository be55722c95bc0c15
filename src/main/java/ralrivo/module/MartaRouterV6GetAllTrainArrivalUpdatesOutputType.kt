/*
 * Decodes the arrival-updates output type directly from a single-value container by passing its
 * own class, then casts the result to that type and returns it as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Implements the function type, so it fits wherever (SingleValueDecodingContainer) -> Any is
 * expected.
 */
internal object MartaRouterV6GetAllTrainArrivalUpdatesOutputType: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(MartaRouterV6.GetAllTrainArrivalUpdatesOutputType::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType
    }
}
