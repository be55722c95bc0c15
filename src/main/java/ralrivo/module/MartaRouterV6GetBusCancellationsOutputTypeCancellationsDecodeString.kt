/*
 * Decodes the next unkeyed element as a String and casts it to the nested Headways type, returning
 * it as Any; the cast targets a non-null type, so a null result throws.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Stateless singleton reused across calls; each invocation reads one element as a nullable String.
 */
object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeString: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // String branch of the inlined generic decode, specialized for Headways
        return it.decode(String::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
    }
}
