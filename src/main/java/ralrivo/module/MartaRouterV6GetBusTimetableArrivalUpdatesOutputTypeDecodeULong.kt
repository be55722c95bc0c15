/*
 * The object keeps no fields, so repeated calls share nothing except the container that each
 * caller passes in.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a ULong, then casts it to Updates.
 */
object MartaRouterV6GetBusTimetableArrivalUpdatesOutputTypeDecodeULong: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any  = it.decode(ULong::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates
}
