/*
 * A stateless Function1 singleton targeting Shapes_2. The Short is read first, so the container
 * has already advanced when the cast runs.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as Short; the cast fails unless the value is a Shapes.
 */
object GetRouteShapesOutputTypeShapesDecoderShort: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Short::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes.Shapes_2
}
