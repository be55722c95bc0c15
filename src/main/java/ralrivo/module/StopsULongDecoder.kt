/*
 * Decodes the container's next element as a ULong and returns it cast to
 * GetAllTrainStopsOutputType.Stops as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object StopsULongDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(ULong::class) as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
