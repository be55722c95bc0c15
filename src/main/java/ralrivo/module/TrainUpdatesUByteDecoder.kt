/*
 * Called as a function, reads one UByte from a single-value decoding container and returns it cast
 * to MartaRouterV6.GetTrainUpdatesOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TrainUpdatesUByteDecoder : Function1<SingleValueDecodingContainer, MartaRouterV6.GetTrainUpdatesOutputType> {
        override operator fun invoke(it: SingleValueDecodingContainer): MartaRouterV6.GetTrainUpdatesOutputType {
            return it.decode(type = kotlin.UByte::class) as MartaRouterV6.GetTrainUpdatesOutputType
        }
    }
