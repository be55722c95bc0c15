/*
 * Decodes the next unkeyed element as a UInt and casts it to the nested Headways type, returning
 * it as Any; any failure from decode or the cast reaches the caller.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Stateless object shared across callers; every invocation reads the next UInt element from the
 * container.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeUInt: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // UInt branch of the inlined generic decode, specialized for Headways
        return it.decode(UInt::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
    }
}
