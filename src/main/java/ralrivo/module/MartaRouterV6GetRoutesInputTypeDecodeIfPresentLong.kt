/*
 * Stateless singleton: each call asks the container for a Long and casts the value to Double.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * The cast throws unless the decoded value is a non-null Double.
 */
object MartaRouterV6GetRoutesInputTypeDecodeIfPresentLong: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Long::class) as Double
}
