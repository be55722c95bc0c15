/*
 * A one-expression function object over an unkeyed container whose result is returned as Any only
 * after the timetable Updates cast.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a Float, then casts it to Updates.
 */
object MartaRouterV6GetBusTimetableArrivalUpdatesOutputTypeDecodeFloat: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any  = it.decode(Float::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates
}
