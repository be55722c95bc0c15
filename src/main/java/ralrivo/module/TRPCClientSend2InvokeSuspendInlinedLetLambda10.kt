package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Reads the single value as UShort and returns it uncast as Any?.
 */
object TRPCClientSend2InvokeSuspendInlinedLetLambda10: (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(UShort::class)
}
