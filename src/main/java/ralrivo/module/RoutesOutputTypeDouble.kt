/*
 * Decodes the next unkeyed element as a Double and casts it to GetRoutesOutputType.Routes.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

@Suppress("UNCHECKED_CAST")
internal object RoutesOutputTypeDouble: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Double::class) as MartaRouterV6.GetRoutesOutputType.Routes
}
