/*
 * Asks for a String and casts it to String again, so a successful call always returns a non-null
 * String as Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * The cast to String throws when the decoded value is null or another type.
 */
object MartaRouterV6GetRoutesOutputTypeRoutesDecodeElement: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(String::class) as String
}
