/*
 * A stateless Function1 singleton that asks the container for a Shapes value itself. Decoding of
 * the fields is left to Shapes's own decoding.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Decodes the outer Shapes type directly, so the cast matches the requested class.
 */
object GetRouteShapesOutputTypeDecoderShapes: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(MartaRouterV6.GetRouteShapesOutputType.Shapes::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes
}
