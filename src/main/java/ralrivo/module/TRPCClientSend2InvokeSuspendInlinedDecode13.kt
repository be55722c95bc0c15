package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Decodes DecodableValue itself, so the cast after it only restates the type.
 */
object TRPCClientSend2InvokeSuspendInlinedDecode13: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(DecodableValue::class) as DecodableValue
}
