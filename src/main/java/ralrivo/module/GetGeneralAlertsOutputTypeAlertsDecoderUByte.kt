/*
 * A stateless singleton implementing Function1 over an unkeyed container. It can be passed
 * wherever such a decode function is expected, and each call reads one element.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as UByte; the cast throws ClassCastException unless the value is an
 * Alerts.
 */
object GetGeneralAlertsOutputTypeAlertsDecoderUByte: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UByte::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts
}
