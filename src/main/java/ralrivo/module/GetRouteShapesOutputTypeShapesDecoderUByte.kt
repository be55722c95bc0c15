/*
 * A stateless Function1 singleton targeting Shapes_2. The UByte is read first, so the container
 * has already advanced when the cast runs.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as UByte; the cast fails unless the value is a Shapes.
 */
object GetRouteShapesOutputTypeShapesDecoderUByte: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(UByte::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes.Shapes_2
}
