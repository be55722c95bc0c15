/*
 * A one-expression function object over an unkeyed container whose result is returned as Any only
 * after the timetable Updates cast.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a Byte, then casts it to Updates.
 */
object MartaRouterV6GetBusTimetableArrivalUpdatesOutputTypeDecodeByte: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any  = it.decode(Byte::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates
}
