/*
 * Callable object that decodes a single-value container's content as one UInt.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object DecodeUInt : (SingleValueDecodingContainer) -> UInt {
    override fun invoke(container: SingleValueDecodingContainer): UInt = container.decode(UInt::class)
}
