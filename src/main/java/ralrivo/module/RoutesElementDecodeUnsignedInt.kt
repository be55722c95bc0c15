/*
 * Asks the container for a UInt and casts it to String.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

internal object RoutesElementDecodeUnsignedInt: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UInt::class) as String
}
