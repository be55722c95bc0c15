/*
 * Each call takes one element from the container as Int and returns it after a cast to Double.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Any decoded value that is not a non-null Double throws at the cast.
 */
object MartaRouterV6GetRoutesInputTypeDecodeIfPresentInt: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Int::class) as Double
}
