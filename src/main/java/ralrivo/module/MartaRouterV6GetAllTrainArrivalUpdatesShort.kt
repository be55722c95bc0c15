/*
 * Reads a Short from a single-value container and returns it as Any after a cast to the
 * arrival-updates output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object MartaRouterV6GetAllTrainArrivalUpdatesShort: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        // The declared return type is Any, so callers do not see the checked type.
        return it.decode(Short::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType
    }
}
