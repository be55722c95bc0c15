/*
 * Consumes one element per call, as Short, and returns the value cast to Double, typed as nullable
 * Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Singleton function value; a non-Double or null result fails the cast.
 */
object MartaRouterV6GetRoutesInputTypeDecodeIfPresentShort: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Short::class) as Double
}
