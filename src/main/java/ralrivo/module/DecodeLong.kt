/*
 * Callable object that decodes a single-value container's content as one Long.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object DecodeLong : (SingleValueDecodingContainer) -> Long {
    override fun invoke(container: SingleValueDecodingContainer): Long = container.decode(Long::class)
}
