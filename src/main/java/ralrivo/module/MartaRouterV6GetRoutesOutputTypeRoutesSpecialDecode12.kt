package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Any null or non-String decoded value throws at the cast.
 */
object MartaRouterV6GetRoutesOutputTypeRoutesSpecialDecode12: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UByte::class) as String
}
