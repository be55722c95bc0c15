/*
 * Decodes the next unkeyed element as a UInt and casts it to GetRoutesOutputType.Routes.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

@Suppress("UNCHECKED_CAST")
internal object RoutesOutputTypeUnsignedInt: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UInt::class) as MartaRouterV6.GetRoutesOutputType.Routes
}
