/*
 * Takes one Int from the container and returns it cast to String.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object RoutesElementDecodeInt: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Int::class) as String
}
