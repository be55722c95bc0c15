/*
 * A function object over a single-value container. It holds no state, and its result type is Any
 * rather than Any?, so callers always get a non-null value.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Decodes a UByte only, then casts it to the output type. A mismatch throws ClassCastException.
 */
internal object GetAllTrainStopsUByteDecoder: (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(UByte::class) as MartaRouterV6.GetAllTrainStopsOutputType
    }
}
