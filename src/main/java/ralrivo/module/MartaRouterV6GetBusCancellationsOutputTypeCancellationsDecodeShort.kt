/*
 * Decodes the next unkeyed element as a Short and casts it to the nested Headways type, returning
 * it as Any; any failure from decode or the cast reaches the caller.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Keeps no state, so the same instance is shared; every call reads one Short element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeShort: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Short branch of the inlined generic decode, specialized for Headways
        return it.decode(Short::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
    }
}
