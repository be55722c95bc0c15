/*
 * Each call takes one Short from the container and returns it cast to String, typed as Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Singleton function value; a non-String or null result fails the cast.
 */
object MartaRouterV6GetRoutesOutputTypeRoutesDecodeShort: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Short::class) as String
}
