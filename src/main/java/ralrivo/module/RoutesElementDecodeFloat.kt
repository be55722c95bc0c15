/*
 * Each call asks for one Float and returns the value cast to String.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object RoutesElementDecodeFloat: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Float::class) as String
}
