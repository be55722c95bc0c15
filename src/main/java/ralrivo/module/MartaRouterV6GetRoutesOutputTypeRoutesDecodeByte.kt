/*
 * Asks for a Byte on each call and casts it to String, so a successful return is never null.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * The cast throws unless the decoded value is a non-null String.
 */
object MartaRouterV6GetRoutesOutputTypeRoutesDecodeByte: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Byte::class) as String
}
