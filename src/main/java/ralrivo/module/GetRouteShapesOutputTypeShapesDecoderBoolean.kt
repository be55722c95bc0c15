/*
 * A stateless Function1 singleton targeting the nested Shapes_2 type. The element is read before
 * the cast, so the container has already advanced.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as Boolean, then casts; a non-Shapes result throws ClassCastException.
 */
object GetRouteShapesOutputTypeShapesDecoderBoolean: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Boolean::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes.Shapes_2
}
