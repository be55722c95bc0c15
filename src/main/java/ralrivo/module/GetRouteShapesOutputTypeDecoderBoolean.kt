/*
 * A stateless Function1 singleton. The element is read before the cast is checked, so a failing
 * cast still leaves the container past that element.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as Boolean and casts it to the outer Shapes type.
 */
object GetRouteShapesOutputTypeDecoderBoolean: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Boolean::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes
}
