/*
 * Decodes the next unkeyed element as a UByte and returns it without a cast.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

@Suppress("UNCHECKED_CAST")
internal object StopTimesUnsignedByte: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UByte::class)
}
