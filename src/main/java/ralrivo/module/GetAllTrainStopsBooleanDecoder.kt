/*
 * Decodes a single value as a Boolean, then casts it to MartaRouterV6.GetAllTrainStopsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GetAllTrainStopsBooleanDecoder: (SingleValueDecodingContainer) -> Any? {
    override fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(Boolean::class) as MartaRouterV6.GetAllTrainStopsOutputType
}
