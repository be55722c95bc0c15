/*
 * Decodes a value of the constructor-supplied class from a single-value decoding container.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer
import kotlin.reflect.KClass

class DecodeFallback<T: Any>(private val type: KClass<T>) : (SingleValueDecodingContainer) -> T {
    override fun invoke(container: SingleValueDecodingContainer): T = container.decode(type)
}
