/*
 * Decodes the next unkeyed element as a Float and casts it to GetRoutesOutputType.Routes.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

@Suppress("UNCHECKED_CAST")
internal object RoutesOutputTypeFloat: (UnkeyedDecodingContainer) -> Any? {
    override fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Float::class) as MartaRouterV6.GetRoutesOutputType.Routes
}
