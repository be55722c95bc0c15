/*
 * One shared instance serves every caller, and because the return type is Updates rather than Any,
 * callers can use the result without another cast.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetTrainUpdatesOutputTypeDecodeFloat: (UnkeyedDecodingContainer) -> MartaRouterV6.GetTrainUpdatesOutputType.Updates {
    override operator fun invoke(it: UnkeyedDecodingContainer): MartaRouterV6.GetTrainUpdatesOutputType.Updates {
        // Consumes the next array element as a Float, then casts it to Updates without conversion.
        return it.decode(Float::class) as MartaRouterV6.GetTrainUpdatesOutputType.Updates
    }
}
