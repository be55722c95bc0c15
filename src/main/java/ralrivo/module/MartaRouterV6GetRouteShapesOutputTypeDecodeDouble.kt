/*
 * Reads one Double from the container; the return type allows null, but the non-null cast never
 * lets null through.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Any decoded value that is not a Shapes fails the cast with an exception.
 */
object MartaRouterV6GetRouteShapesOutputTypeDecodeDouble: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Double::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes
}
