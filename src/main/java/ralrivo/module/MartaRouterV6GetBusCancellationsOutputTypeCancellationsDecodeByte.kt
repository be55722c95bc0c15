/*
 * Decodes the next unkeyed element as a Byte and casts it to the nested Headways type, returning
 * it as Any; any failure from decode or the cast reaches the caller.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Holds no fields, so one instance serves all calls; each call reads the next Byte element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeByte: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Byte branch of the inlined generic decode, specialized for Headways
        return it.decode(Byte::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
    }
}
