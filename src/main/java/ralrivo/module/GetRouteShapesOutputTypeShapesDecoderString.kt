/*
 * A stateless Function1 singleton targeting Shapes_2. The String is kept in a local before the
 * cast, so reading the element and converting its type stay separate steps.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a String and returns it cast to the nested Shapes type.
 */
object GetRouteShapesOutputTypeShapesDecoderString: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? {
        // A decode error propagates from here before any cast runs.
        val str = it.decode(String::class)
        return str as MartaRouterV6.GetRouteShapesOutputType.Shapes.Shapes_2
    }
}
