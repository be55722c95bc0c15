/*
 * Asks for one String per call and returns it with its value unchanged, retyped as Any? for
 * callers.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * A null result from decode makes the cast to non-null String throw.
 */
object MartaRouterV6GetRoutesOutputTypeRoutesDecodeString: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(String::class) as String
}
