/*
 * Decodes the next unkeyed element as a ULong and casts it to the nested Headways type, returning
 * it as Any; any failure from decode or the cast reaches the caller.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * No state is held, so one instance is reused; each call reads the next ULong element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeULong: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // ULong branch of the inlined generic decode, specialized for Headways
        return it.decode(ULong::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
    }
}
