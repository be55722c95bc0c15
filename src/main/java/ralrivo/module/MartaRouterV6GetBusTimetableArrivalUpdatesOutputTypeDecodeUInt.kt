/*
 * The as-cast throws ClassCastException when the decoded UInt is not an Updates instance, which
 * fails the whole call.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a UInt, then casts it to Updates.
 */
object MartaRouterV6GetBusTimetableArrivalUpdatesOutputTypeDecodeUInt: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any  = it.decode(UInt::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates
}
