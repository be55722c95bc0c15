/*
 * Reads one Float from the container and returns it as Shapes, behind a nullable Any return type.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Stateless object, so one shared instance can serve every caller; the cast to Shapes throws on
 * null.
 */
object MartaRouterV6GetRouteShapesOutputTypeDecodeFloat: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Float::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes
}
