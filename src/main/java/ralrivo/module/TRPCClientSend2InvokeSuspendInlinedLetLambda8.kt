package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Reads the single value as Double and returns it uncast as Any?.
 */
object TRPCClientSend2InvokeSuspendInlinedLetLambda8: (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode<Double>(Double::class)
}
