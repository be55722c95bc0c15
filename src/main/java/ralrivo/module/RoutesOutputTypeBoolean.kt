/*
 * Decodes the next unkeyed element as a Boolean and casts it to GetRoutesOutputType.Routes.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

@Suppress("UNCHECKED_CAST")
internal object RoutesOutputTypeBoolean: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Boolean::class) as MartaRouterV6.GetRoutesOutputType.Routes
}
