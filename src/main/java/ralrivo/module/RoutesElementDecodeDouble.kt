/*
 * Consumes one element, asked for as Double, and returns it cast to String.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object RoutesElementDecodeDouble: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Double::class) as String
}
