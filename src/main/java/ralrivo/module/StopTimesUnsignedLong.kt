/*
 * Decodes the next unkeyed element as a ULong and returns it without a cast.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

@Suppress("UNCHECKED_CAST")
internal object StopTimesUnsignedLong: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(ULong::class)
}
