/*
 * A stateless Function1 singleton targeting Shapes_2. The Float is read first, so the container
 * has already advanced when the cast runs.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as Float; the cast fails unless the value is a Shapes.
 */
object GetRouteShapesOutputTypeShapesDecoderFloat: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Float::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes.Shapes_2
}
