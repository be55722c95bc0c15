/*
 * Decodes the next unkeyed element as a Boolean and casts it to the nested Headways type,
 * returning it as Any; any failure from decode or the cast reaches the caller.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Holds no state, so one instance is reused; each call reads the next Boolean element.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeBoolean: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Boolean branch of the inlined generic decode, specialized for Headways
        return it.decode(Boolean::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
    }
}
