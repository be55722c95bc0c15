/*
 * Callable object that decodes a single-value container's content as one Double.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object DecodeDouble : (SingleValueDecodingContainer) -> Double {
    override fun invoke(container: SingleValueDecodingContainer): Double = container.decode(Double::class)
}
