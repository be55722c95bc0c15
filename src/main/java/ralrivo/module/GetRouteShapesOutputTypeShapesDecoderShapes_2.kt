/*
 * A stateless Function1 singleton that asks the container for a Shapes_2 value itself. Decoding of
 * its fields is left to Shapes_2's own decoding.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Decodes the nested Shapes type directly, so the cast matches the requested class.
 */
object GetRouteShapesOutputTypeShapesDecoderShapes_2: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(MartaRouterV6.GetRouteShapesOutputType.Shapes.Shapes_2::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes.Shapes_2
}
