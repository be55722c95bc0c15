/*
 * A Function1 decoding closure that reads one UShort from a single-value container and casts it to
 * GetTrainLocationsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object TrainLocationsUShortDecoder: Function1<SingleValueDecodingContainer, Any?> {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? {
        return it.decode(UShort::class) as MartaRouterV6.GetTrainLocationsOutputType
    }
}
