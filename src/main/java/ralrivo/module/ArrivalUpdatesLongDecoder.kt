/*
 * Decodes the next container element as a Long, then returns it cast to
 * GetAllTrainArrivalUpdatesOutputType.Updates as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object ArrivalUpdatesLongDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(Long::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates
    }
}
