/*
 * Consumes one element, decoded as Float, and casts it to Double before returning it typed as
 * Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * A null or non-Double decoded value makes the cast throw.
 */
object MartaRouterV6GetRoutesInputTypeDecodeIfPresentFloat: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Float::class) as Double
}
