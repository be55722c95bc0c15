/*
 * A stateless Function1 singleton. The element is read before the cast runs, so the container has
 * already moved past it.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as Byte and casts it to the outer Shapes type.
 */
object GetRouteShapesOutputTypeDecoderByte: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Byte::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes
}
