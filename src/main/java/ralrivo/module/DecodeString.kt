/*
 * Callable object that decodes a single-value container's content as one String.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object DecodeString : (SingleValueDecodingContainer) -> String {
    override fun invoke(container: SingleValueDecodingContainer): String = container.decode(String::class)
}
