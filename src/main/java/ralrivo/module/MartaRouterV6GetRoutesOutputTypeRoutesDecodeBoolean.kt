/*
 * Consumes one container element, asked for as Boolean, and returns it after a cast to non-null
 * String.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * A null or non-String decoded value makes the cast throw.
 */
object MartaRouterV6GetRoutesOutputTypeRoutesDecodeBoolean: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Boolean::class) as String
}
