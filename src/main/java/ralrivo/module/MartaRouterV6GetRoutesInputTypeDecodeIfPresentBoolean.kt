/*
 * Each call consumes one container element, asked for as Boolean, and casts the result to Double
 * before returning it.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * A decoded value that is not a non-null Double makes the cast throw.
 */
object MartaRouterV6GetRoutesInputTypeDecodeIfPresentBoolean: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Boolean::class) as Double
}
