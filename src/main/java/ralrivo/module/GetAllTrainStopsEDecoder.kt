package ralrivo.module

import kotlin.E
import skip.lib.SingleValueDecodingContainer

/**
 * Passes the decoded E value through E.a, then casts it to GetAllTrainStopsOutputType.
 */
internal object GetAllTrainStopsEDecoder: (SingleValueDecodingContainer) -> Any? {
    override fun invoke(it: SingleValueDecodingContainer): Any? = E.a(it.decode_OGnWXxg(E::class)) as MartaRouterV6.GetAllTrainStopsOutputType
}
