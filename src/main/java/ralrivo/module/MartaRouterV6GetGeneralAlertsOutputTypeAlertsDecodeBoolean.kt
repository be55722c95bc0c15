/*
 * Stateless singleton whose as-cast throws ClassCastException unless the decoded Boolean is an
 * instance of Data.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a Boolean, then casts it to Data.
 */
object MartaRouterV6GetGeneralAlertsOutputTypeAlertsDecodeBoolean: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any  = it.decode(Boolean::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts.Data
}
