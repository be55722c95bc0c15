/*
 * Reads the next unkeyed element as a UByte and returns it cast to
 * GetAllTrainArrivalUpdatesOutputType.Updates, typed as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object ArrivalUpdatesUByteDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(UByte::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates
    }
}
