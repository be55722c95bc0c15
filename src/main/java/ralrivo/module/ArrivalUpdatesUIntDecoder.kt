/*
 * Reads the next unkeyed element as a UInt and returns it cast to
 * GetAllTrainArrivalUpdatesOutputType.Updates, typed as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object ArrivalUpdatesUIntDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(UInt::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates
    }
}
