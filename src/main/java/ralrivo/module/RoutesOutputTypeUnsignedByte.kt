/*
 * Decodes the next unkeyed element as a UByte and casts it to GetRoutesOutputType.Routes.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

@Suppress("UNCHECKED_CAST")
internal object RoutesOutputTypeUnsignedByte: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UByte::class) as MartaRouterV6.GetRoutesOutputType.Routes
}
