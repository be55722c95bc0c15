/*
 * Callable object that decodes a single-value container's content as one ULong.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object DecodeULong : (SingleValueDecodingContainer) -> ULong {
    override fun invoke(container: SingleValueDecodingContainer): ULong = container.decode(ULong::class)
}
