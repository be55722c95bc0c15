/*
 * Decodes the next container element as a Short, then returns it cast to
 * GetAllTrainArrivalUpdatesOutputType.Updates as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object ArrivalUpdatesShortDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(Short::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates
    }
}
