/*
 * A stateless Function1 singleton targeting Shapes_2. The UShort is read first, so the container
 * has already advanced when the cast runs.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as UShort; the cast fails unless the value is a Shapes.
 */
object GetRouteShapesOutputTypeShapesDecoderUShort: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UShort::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes.Shapes_2
}
