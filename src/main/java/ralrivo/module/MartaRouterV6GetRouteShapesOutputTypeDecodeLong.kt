/*
 * Takes a single Long from the container and returns it as Shapes, so despite the Any? type the
 * result is never null.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Singleton function value; a null or non-Shapes decoded result makes the cast throw.
 */
object MartaRouterV6GetRouteShapesOutputTypeDecodeLong: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Long::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes
}
