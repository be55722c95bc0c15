/*
 * Function object that reads one Int from a single-value decoding container and casts it to
 * GetGeneralAlertsOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object GeneralAlertsOutputDecoderInt: (SingleValueDecodingContainer) -> MartaRouterV6.GetGeneralAlertsOutputType {
    override operator fun invoke(it: SingleValueDecodingContainer): MartaRouterV6.GetGeneralAlertsOutputType = it.decode(Int::class) as MartaRouterV6.GetGeneralAlertsOutputType
}
