/*
 * Reads the next unkeyed element as a String and returns it cast to
 * GetAllTrainArrivalUpdatesOutputType.Updates, typed as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object ArrivalUpdatesStringDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(String::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates
    }
}
