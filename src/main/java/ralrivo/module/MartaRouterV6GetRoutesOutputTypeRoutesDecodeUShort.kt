/*
 * Takes one UShort from the container per call and returns the value cast to String, typed as
 * Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Calling this object decodes once; a non-String or null result fails the cast.
 */
object MartaRouterV6GetRoutesOutputTypeRoutesDecodeUShort: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UShort::class) as String
}
