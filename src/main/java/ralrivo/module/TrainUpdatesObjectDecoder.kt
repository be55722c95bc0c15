/*
 * Called as a function, decodes the container's single value directly as
 * MartaRouterV6.GetTrainUpdatesOutputType, so the trailing cast only restates that type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TrainUpdatesObjectDecoder : Function1<SingleValueDecodingContainer, MartaRouterV6.GetTrainUpdatesOutputType> {
        override operator fun invoke(it: SingleValueDecodingContainer): MartaRouterV6.GetTrainUpdatesOutputType {
            return it.decode(type = MartaRouterV6.GetTrainUpdatesOutputType::class) as MartaRouterV6.GetTrainUpdatesOutputType
        }
    }
