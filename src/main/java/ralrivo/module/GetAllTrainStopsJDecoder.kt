package ralrivo.module

import kotlin.J
import skip.lib.SingleValueDecodingContainer

/**
 * Passes the decoded J value through J.a, then casts it to GetAllTrainStopsOutputType.
 */
internal object GetAllTrainStopsJDecoder: (SingleValueDecodingContainer) -> Any? {
    override fun invoke(it: SingleValueDecodingContainer): Any? = J.a(it.decode_BwKQO78(J::class)) as MartaRouterV6.GetAllTrainStopsOutputType
}
