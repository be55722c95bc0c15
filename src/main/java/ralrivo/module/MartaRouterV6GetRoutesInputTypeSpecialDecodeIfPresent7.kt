package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * A null or non-Double decoded value makes the cast throw.
 */
object MartaRouterV6GetRoutesInputTypeSpecialDecodeIfPresent7: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Float::class) as Double
}
