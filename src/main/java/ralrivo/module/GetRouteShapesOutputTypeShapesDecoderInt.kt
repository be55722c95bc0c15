/*
 * A stateless Function1 singleton targeting Shapes_2. The Int is read first, so the container has
 * already advanced when the cast runs.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as Int; the cast fails unless the value is a Shapes.
 */
object GetRouteShapesOutputTypeShapesDecoderInt: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Int::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes.Shapes_2
}
