/*
 * Decodes the next unkeyed element as a UShort and returns it without a cast.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

@Suppress("UNCHECKED_CAST")
internal object StopTimesUnsignedShort: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UShort::class)
}
