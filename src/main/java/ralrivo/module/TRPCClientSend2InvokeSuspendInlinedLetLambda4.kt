package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Reads the single value as Short and returns it uncast as Any?.
 */
object TRPCClientSend2InvokeSuspendInlinedLetLambda4: (SingleValueDecodingContainer) -> Any? {
    override operator fun invoke(it: SingleValueDecodingContainer): Any? = it.decode<Short>(Short::class)
}
