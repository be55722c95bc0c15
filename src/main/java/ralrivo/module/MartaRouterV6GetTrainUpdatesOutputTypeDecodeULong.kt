/*
 * Holds no state and returns Updates directly; a decoded ULong that is not an Updates makes the
 * call throw ClassCastException.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetTrainUpdatesOutputTypeDecodeULong: (UnkeyedDecodingContainer) -> MartaRouterV6.GetTrainUpdatesOutputType.Updates {
    override operator fun invoke(it: UnkeyedDecodingContainer): MartaRouterV6.GetTrainUpdatesOutputType.Updates {
        // Consumes the next array element as a ULong, then casts it to Updates without conversion.
        return it.decode(ULong::class) as MartaRouterV6.GetTrainUpdatesOutputType.Updates
    }
}
