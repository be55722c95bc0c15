/*
 * Callable object that decodes a single-value container's content as one Short.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object DecodeShort : (SingleValueDecodingContainer) -> Short {
    override fun invoke(container: SingleValueDecodingContainer): Short = container.decode(Short::class)
}
