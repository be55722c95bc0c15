/*
 * Decodes the container's next element as a Byte and returns it cast to
 * GetAllTrainArrivalUpdatesOutputType.Updates, typed Any for the function slot.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object ArrivalUpdatesByteDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(Byte::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates
    }
}
