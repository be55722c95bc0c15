/*
 * Reads the next unkeyed element as a UShort and returns it cast to
 * GetAllTrainArrivalUpdatesOutputType.Updates, typed as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object ArrivalUpdatesUShortDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(UShort::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates
    }
}
