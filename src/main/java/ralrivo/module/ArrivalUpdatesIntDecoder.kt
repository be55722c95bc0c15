/*
 * Decodes the next container element as Int, then returns it cast to
 * GetAllTrainArrivalUpdatesOutputType.Updates as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object ArrivalUpdatesIntDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(Int::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates
    }
}
