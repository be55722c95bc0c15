package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Same Boolean read as TRPCClientSend2InvokeSuspendInlinedLetLambda1, kept as its own object.
 */
object TRPCClientSend2InvokeSuspendLambda1InlinedLetLambda1: (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode<Boolean>(Boolean::class)
}
