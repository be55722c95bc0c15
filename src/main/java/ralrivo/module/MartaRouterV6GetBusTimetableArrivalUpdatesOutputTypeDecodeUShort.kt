/*
 * One call consumes one element from the container, and the value reaches callers only as Any, so
 * they must cast again.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a UShort, then casts it to Updates.
 */
object MartaRouterV6GetBusTimetableArrivalUpdatesOutputTypeDecodeUShort: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any  = it.decode(UShort::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates
}
