/*
 * Asks for a Double and casts it to Double again, so a call that succeeds always returns a
 * non-null Double.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Any null or non-Double decoded value throws at the cast.
 */
object MartaRouterV6GetRoutesInputTypeDecodeIfPresentElement: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Double::class) as Double
}
