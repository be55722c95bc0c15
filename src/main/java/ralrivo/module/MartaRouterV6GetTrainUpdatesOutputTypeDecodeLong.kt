/*
 * Singleton with no fields, so repeated calls share nothing but the container passed in, and the
 * result comes back already typed as Updates.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetTrainUpdatesOutputTypeDecodeLong: (UnkeyedDecodingContainer) -> MartaRouterV6.GetTrainUpdatesOutputType.Updates {
    override operator fun invoke(it: UnkeyedDecodingContainer): MartaRouterV6.GetTrainUpdatesOutputType.Updates {
        // Consumes the next array element as a Long, then casts it to Updates without conversion.
        return it.decode(Long::class) as MartaRouterV6.GetTrainUpdatesOutputType.Updates
    }
}
