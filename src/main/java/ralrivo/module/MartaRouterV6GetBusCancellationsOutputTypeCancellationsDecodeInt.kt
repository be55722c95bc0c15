/*
 * Decodes the next unkeyed element as an Int and casts it to the nested Headways type, returning
 * it as Any; any failure from decode or the cast reaches the caller.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Stateless object reused by every caller; each invocation reads the next Int element from the
 * container.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeInt: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Int branch of the inlined generic decode, specialized for Headways
        return it.decode(Int::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
    }
}
