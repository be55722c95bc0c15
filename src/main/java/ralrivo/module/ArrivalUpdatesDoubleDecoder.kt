/*
 * Takes the next unkeyed element as a Double and returns it cast to
 * GetAllTrainArrivalUpdatesOutputType.Updates, exposed through an Any-returning invoke.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object ArrivalUpdatesDoubleDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(Double::class) as MartaRouterV6.GetAllTrainArrivalUpdatesOutputType.Updates
    }
}
