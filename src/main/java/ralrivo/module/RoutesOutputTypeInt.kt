/*
 * Decodes the next unkeyed element as an Int, cast to GetRoutesOutputType.Routes.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

@Suppress("UNCHECKED_CAST")
internal object RoutesOutputTypeInt: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Int::class) as MartaRouterV6.GetRoutesOutputType.Routes
}
