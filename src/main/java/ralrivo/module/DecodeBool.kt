/*
 * Decodes a single Boolean value from a single-value decoding container.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object DecodeBool : (SingleValueDecodingContainer) -> Boolean {
    override fun invoke(container: SingleValueDecodingContainer): Boolean = container.decode(Boolean::class)
}
