/*
 * Decoding and casting happen in one expression, so a failed cast surfaces as an exception from
 * the call itself.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a String, then casts it to Updates.
 */
object MartaRouterV6GetBusTimetableArrivalUpdatesOutputTypeDecodeString: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any  = it.decode(String::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.Updates
}
