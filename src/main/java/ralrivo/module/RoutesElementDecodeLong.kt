/*
 * Asks for a Long on each call and casts the result to String before returning it.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object RoutesElementDecodeLong: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Long::class) as String
}
