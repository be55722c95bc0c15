/*
 * Function object that reads one Float from a single-value decoding container and casts it to
 * GetGeneralAlertsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GeneralAlertsOutputDecoderFloat: (SingleValueDecodingContainer) -> MartaRouterV6.GetGeneralAlertsOutputType {
    override operator fun invoke(it: SingleValueDecodingContainer): MartaRouterV6.GetGeneralAlertsOutputType = it.decode(Float::class) as MartaRouterV6.GetGeneralAlertsOutputType
}
