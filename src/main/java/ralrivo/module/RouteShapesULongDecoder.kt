/*
 * Decodes a single ULong value and casts it to the route-shapes output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

val routeShapesULongDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetRouteShapesOutputType = { it: SingleValueDecodingContainer -> it.decode(ULong::class) as MartaRouterV6.GetRouteShapesOutputType }
