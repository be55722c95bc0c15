/*
 * A Function1 decoding closure that reads one String from a single-value container and casts it to
 * GetTrainLocationsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object TrainLocationsStringDecoder: Function1<SingleValueDecodingContainer, Any?> {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? {
        return it.decode(String::class) as MartaRouterV6.GetTrainLocationsOutputType
    }
}
