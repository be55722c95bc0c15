/*
 * Decodes the next unkeyed element as a Long and casts it to GetRoutesOutputType.Routes.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

@Suppress("UNCHECKED_CAST")
internal object RoutesOutputTypeLong: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Long::class) as MartaRouterV6.GetRoutesOutputType.Routes
}
