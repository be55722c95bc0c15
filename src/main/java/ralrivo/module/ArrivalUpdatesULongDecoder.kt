/*
 * Reads the next unkeyed element as a ULong and returns it cast to
 * GetAllTrainArrivalUpdatesOutputType.Updates, typed as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object ArrivalUpdatesULongDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(ULong::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates
    }
}
