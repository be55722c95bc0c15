/*
 * Decodes the next unkeyed element as a UShort and casts it to GetRoutesOutputType.Routes.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

@Suppress("UNCHECKED_CAST")
internal object RoutesOutputTypeUnsignedShort: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UShort::class) as MartaRouterV6.GetRoutesOutputType.Routes
}
