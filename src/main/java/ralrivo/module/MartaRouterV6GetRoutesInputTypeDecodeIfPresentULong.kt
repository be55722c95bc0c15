/*
 * Consumes one element per call, decoded as ULong, and returns the value cast to Double, typed as
 * Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * The cast to Double throws when the decoded value is null or another type.
 */
object MartaRouterV6GetRoutesInputTypeDecodeIfPresentULong: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(ULong::class) as Double
}
