/*
 * Each call moves the given container past one element, and callers receive the result typed only
 * as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a Short, then casts it to Updates.
 */
object MartaRouterV6GetBusTimetableArrivalUpdatesOutputTypeDecodeShort: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any  = it.decode(Short::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates
}
