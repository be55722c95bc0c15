package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * A null result from decode_3 makes the cast to non-null String throw.
 */
object MartaRouterV6GetRoutesOutputTypeRoutesSpecialDecode2: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode_3(String::class) as String
}
