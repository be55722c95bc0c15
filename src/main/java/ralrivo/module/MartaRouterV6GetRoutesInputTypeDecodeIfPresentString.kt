/*
 * Asks for one String from the container and casts it to Double, so a successful call never
 * returns null.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * A null or non-Double result from this decode makes the cast throw.
 */
object MartaRouterV6GetRoutesInputTypeDecodeIfPresentString: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(String::class) as Double
}
