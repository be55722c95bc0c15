/*
 * A Function1 decoding closure that reads one ULong from a single-value container and casts it to
 * GetTrainLocationsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object TrainLocationsULongDecoder: Function1<SingleValueDecodingContainer, Any?> {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? {
        return it.decode(ULong::class) as MartaRouterV6.GetTrainLocationsOutputType
    }
}
