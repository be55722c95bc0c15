/*
 * Callable object that decodes a single-value container's content as one UByte.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object DecodeUByte : (SingleValueDecodingContainer) -> UByte {
    override fun invoke(container: SingleValueDecodingContainer): UByte = container.decode(UByte::class)
}
