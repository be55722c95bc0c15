/*
 * Callable object that decodes a single-value container's content as an Int.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object DecodeInt : (SingleValueDecodingContainer) -> Int {
    override fun invoke(container: SingleValueDecodingContainer): Int = container.decode(Int::class)
}
