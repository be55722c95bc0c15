/*
 * Asks the container for a UShort and casts it to Double, returning it typed as nullable Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Calling this object decodes once; a non-Double or null result fails the cast.
 */
object MartaRouterV6GetRoutesInputTypeDecodeIfPresentUShort: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UShort::class) as Double
}
