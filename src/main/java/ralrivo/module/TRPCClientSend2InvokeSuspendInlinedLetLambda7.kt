package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Reads the single value as Float and returns it uncast as Any?.
 */
object TRPCClientSend2InvokeSuspendInlinedLetLambda7: (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode<Float>(Float::class)
}
