package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object TRPCClientSendQueryDecode2: (SingleValueDecodingContainer) -> Any {
    override operator fun invoke(it: SingleValueDecodingContainer): Any {
        // Decodes the container's single value as String, returned as Any.
        return it.decode(String::class)
    }
}
