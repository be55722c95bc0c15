/*
 * Stateless singleton whose typed return lets callers use the result directly; each call consumes
 * one container element, which the Updates type's own decoding handles.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetTrainUpdatesOutputTypeDecodeUpdates: (UnkeyedDecodingContainer) -> MartaRouterV6.GetTrainUpdatesOutputType.Updates {
    override operator fun invoke(it: UnkeyedDecodingContainer): MartaRouterV6.GetTrainUpdatesOutputType.Updates {
        // Decodes the next element as Updates itself, so the cast only restates the requested
        // type.
        return it.decode(MartaRouterV6.GetTrainUpdatesOutputType.Updates::class) as MartaRouterV6.GetTrainUpdatesOutputType.Updates
    }
}
