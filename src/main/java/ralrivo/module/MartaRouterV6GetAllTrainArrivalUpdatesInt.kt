/*
 * Reads an Int from a single-value container, casts it to the arrival-updates output type and
 * hands it back as Any.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * A stateless singleton, so one shared instance serves every call.
 */
internal object MartaRouterV6GetAllTrainArrivalUpdatesInt: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(Int::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType
    }
}
