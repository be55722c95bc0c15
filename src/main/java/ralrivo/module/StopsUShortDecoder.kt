/*
 * Decodes the container's next element as a UShort and returns it cast to
 * GetAllTrainStopsOutputType.Stops as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object StopsUShortDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(UShort::class) as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
