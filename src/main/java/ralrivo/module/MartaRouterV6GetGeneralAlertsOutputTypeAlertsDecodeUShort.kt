/*
 * Each call moves the container past one element and returns the value typed as Any, so callers
 * must cast again.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a UShort, then casts it to Data.
 */
object MartaRouterV6GetGeneralAlertsOutputTypeAlertsDecodeUShort: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any  = it.decode(UShort::class) as MartaRouterV6.GetGeneralAlertsOutputType.Alerts.Data
}
