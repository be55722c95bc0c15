/*
 * A stateless Function1 singleton. The element is read before the cast runs, so the container has
 * already moved past it.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as Long and casts it to the outer Shapes type.
 */
object GetRouteShapesOutputTypeDecoderLong: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Long::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes
}
