/*
 * Called as a function, reads one Short from a single-value decoding container and returns it cast
 * to MartaRouterV6.GetTrainUpdatesOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TrainUpdatesShortDecoder : Function1<SingleValueDecodingContainer, MartaRouterV6.GetTrainUpdatesOutputType> {
        override operator fun invoke(it: SingleValueDecodingContainer): MartaRouterV6.GetTrainUpdatesOutputType {
            return it.decode(type = kotlin.Short::class) as MartaRouterV6.GetTrainUpdatesOutputType
        }
    }
