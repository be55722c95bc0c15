/*
 * Consumes one element as UByte and returns it after casting to String, typed as nullable Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Any null or non-String decoded value throws at the cast.
 */
object MartaRouterV6GetRoutesOutputTypeRoutesDecodeUByte: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UByte::class) as String
}
