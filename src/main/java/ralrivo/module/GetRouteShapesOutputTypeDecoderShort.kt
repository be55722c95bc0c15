/*
 * A stateless Function1 singleton. The element is read before the cast runs, so the container has
 * already moved past it.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as Short and casts it to the outer Shapes type.
 */
object GetRouteShapesOutputTypeDecoderShort: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Short::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes
}
