/*
 * Stateless singleton that asks the container for a UInt and casts the result to String.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * The cast throws unless the decoded value is a non-null String.
 */
object MartaRouterV6GetRoutesOutputTypeRoutesDecodeUInt: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UInt::class) as String
}
