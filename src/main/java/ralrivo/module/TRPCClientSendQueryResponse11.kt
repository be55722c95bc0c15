package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TRPCClientSendQueryResponse11: (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        // Decodes the container's single value as UByte, returned boxed as Any.
        return it.decode(UByte::class)
    }
}
