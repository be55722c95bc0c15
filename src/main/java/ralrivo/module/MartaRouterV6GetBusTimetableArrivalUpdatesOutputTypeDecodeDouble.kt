/*
 * A one-expression function object over an unkeyed container whose result is returned as Any only
 * if it passes the cast to the timetable Updates type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a Double, then casts it to Updates.
 */
object MartaRouterV6GetBusTimetableArrivalUpdatesOutputTypeDecodeDouble: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any  = it.decode(Double::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates
}
