package ralrivo.module

import kotlin.G
import skip.lib.SingleValueDecodingContainer

/**
 * Passes the decoded G value through G.a, then casts it to GetAllTrainStopsOutputType.
 */
internal object GetAllTrainStopsGDecoder: (SingleValueDecodingContainer) -> Any? {
    override fun invoke(it: SingleValueDecodingContainer): Any? = G.a(it.decode_I7RO_PI(G::class)) as MartaRouterV6.GetAllTrainStopsOutputType
}
