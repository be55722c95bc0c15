/*
 * A stateless Function1 singleton. The String is held in a local before the cast, so reading the
 * element and converting its type are separate steps.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Reads the next element as a String and casts it to the outer Shapes type.
 */
object GetRouteShapesOutputTypeDecoderString: Function1<UnkeyedDecodingContainer, Any?> {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? {
        // A decode error propagates from here before any cast runs.
        val str = it.decode(String::class)
        return str as MartaRouterV6.GetRouteShapesOutputType.Shapes
    }
}
