/*
 * Returns the single-value container's value decoded as Boolean, typed Any? even though the decode
 * itself yields a Boolean.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Same Boolean read as TRPCClientSendValueDecodeBoolean, kept as its own object.
 */
object TRPCClientSendNestedValueDecodeBoolean: (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode<Boolean>(Boolean::class)
}
