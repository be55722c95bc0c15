/*
 * Holds no state; its declared type promises an Updates, so a decoded Double that is not one makes
 * invoke throw ClassCastException instead of returning.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetTrainUpdatesOutputTypeDecodeDouble: (UnkeyedDecodingContainer) -> MartaRouterV6.GetTrainUpdatesOutputType.Updates {
    override operator fun invoke(it: UnkeyedDecodingContainer): MartaRouterV6.GetTrainUpdatesOutputType.Updates {
        // Consumes the next array element as a Double, then casts it to Updates without
        // conversion.
        return it.decode(Double::class) as MartaRouterV6.GetTrainUpdatesOutputType.Updates
    }
}
