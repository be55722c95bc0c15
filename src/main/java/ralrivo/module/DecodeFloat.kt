/*
 * Callable object that decodes a single-value container's content as one Float.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object DecodeFloat : (SingleValueDecodingContainer) -> Float {
    override fun invoke(container: SingleValueDecodingContainer): Float = container.decode(Float::class)
}
