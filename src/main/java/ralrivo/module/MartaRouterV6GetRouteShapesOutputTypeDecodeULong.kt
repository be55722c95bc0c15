/*
 * Asks the container for a ULong and returns it as Shapes, which callers see typed only as Any?.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * Calling this object decodes once and casts; a null or non-Shapes result throws.
 */
object MartaRouterV6GetRouteShapesOutputTypeDecodeULong: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(ULong::class) as MartaRouterV6.GetRouteShapesOutputType.Shapes
}
