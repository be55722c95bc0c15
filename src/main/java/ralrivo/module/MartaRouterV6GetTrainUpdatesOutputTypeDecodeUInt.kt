/*
 * One instance serves all callers, and because the declared return type is Updates, callers
 * receive a typed result with no extra cast needed.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetTrainUpdatesOutputTypeDecodeUInt: (UnkeyedDecodingContainer) -> MartaRouterV6.GetTrainUpdatesOutputType.Updates {
    override operator fun invoke(it: UnkeyedDecodingContainer): MartaRouterV6.GetTrainUpdatesOutputType.Updates {
        // Consumes the next array element as a UInt, then casts it to Updates without conversion.
        return it.decode(UInt::class) as MartaRouterV6.GetTrainUpdatesOutputType.Updates
    }
}
