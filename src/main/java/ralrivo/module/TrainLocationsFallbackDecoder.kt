/*
 * A Function1 decoding closure that decodes GetTrainLocationsOutputType directly from the
 * single-value container, then casts the result to that same type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object TrainLocationsFallbackDecoder: Function1<SingleValueDecodingContainer, Any?> {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? {
        return it.decode(MartaRouterV6.GetTrainLocationsOutputType::class) as MartaRouterV6.GetTrainLocationsOutputType
    }
}
