/*
 * A stateless single-value decoder object. One shared instance can serve every decode, and
 * decoding errors propagate unchanged to the caller.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Decodes a ULong value, then casts it to GetAllTrainStopsOutputType.
 */
internal object GetAllTrainStopsULongDecoder: (SingleValueDecodingContainer) -> Any? {
    override fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(ULong::class) as MartaRouterV6.GetAllTrainStopsOutputType
}
