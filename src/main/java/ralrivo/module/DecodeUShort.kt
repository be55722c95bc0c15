/*
 * Callable object that decodes a single-value container's content as one UShort.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object DecodeUShort : (SingleValueDecodingContainer) -> UShort {
    override fun invoke(container: SingleValueDecodingContainer): UShort = container.decode(UShort::class)
}
