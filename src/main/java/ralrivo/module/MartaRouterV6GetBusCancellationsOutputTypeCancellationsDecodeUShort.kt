/*
 * Decodes the next unkeyed element as a UShort and casts it to the nested Headways type, returning
 * it as Any; any failure from decode or the cast reaches the caller.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Keeps no fields, so a single instance serves every call; each call reads one UShort element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeUShort: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // UShort branch of the inlined generic decode, specialized for Headways
        return it.decode(UShort::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
    }
}
