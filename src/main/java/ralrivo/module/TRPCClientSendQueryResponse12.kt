package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TRPCClientSendQueryResponse12: (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        // Decodes the container's single value as UShort, returned boxed as Any.
        return it.decode(UShort::class)
    }
}
