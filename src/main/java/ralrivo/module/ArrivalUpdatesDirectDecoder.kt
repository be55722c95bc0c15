/*
 * Asks the container to decode its next element directly as
 * GetAllTrainArrivalUpdatesOutputType.Updates, with no primitive step, then returns it cast to
 * that type as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object ArrivalUpdatesDirectDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates
    }
}
