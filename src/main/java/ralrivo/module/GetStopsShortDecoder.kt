package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Reads one Short from a single-value container and casts it to MartaRouterV6.GetStopsOutputType.
 */
internal object GetStopsShortDecoder : (SingleValueDecodingContainer) -> Any {
    override fun invoke(it: SingleValueDecodingContainer): Any = it.decode(Short::class) as MartaRouterV6.GetStopsOutputType
}
