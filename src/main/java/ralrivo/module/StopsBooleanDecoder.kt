/*
 * Decodes the container's next element as a Boolean and returns it cast to
 * GetAllTrainStopsOutputType.Stops as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object StopsBooleanDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(Boolean::class) as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
