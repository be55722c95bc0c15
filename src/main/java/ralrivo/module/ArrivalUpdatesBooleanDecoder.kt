/*
 * Reads the next element of an unkeyed container as a Boolean, casts it to
 * GetAllTrainArrivalUpdatesOutputType.Updates, and returns it as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object ArrivalUpdatesBooleanDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(Boolean::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates
    }
}
