/*
 * Decodes the container's next element as a UInt and returns it cast to
 * GetAllTrainStopsOutputType.Stops as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object StopsUIntDecoder: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        return it.decode(UInt::class) as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
