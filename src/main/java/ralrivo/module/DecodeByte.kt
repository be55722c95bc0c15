/*
 * Callable object that decodes a single-value container's content as one Byte.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object DecodeByte : (SingleValueDecodingContainer) -> Byte {
    override fun invoke(container: SingleValueDecodingContainer): Byte = container.decode(Byte::class)
}
