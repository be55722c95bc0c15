/*
 * Asks the container for the Updates class directly, so that type's own decoding logic runs, and
 * each call consumes one element.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Decodes the next element through Updates' own decoding, so the cast matches.
 */
object MartaRouterV6GetBusTimetableArrivalUpdatesOutputTypeDecodeUpdates: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any  = it.decode(MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates
}
