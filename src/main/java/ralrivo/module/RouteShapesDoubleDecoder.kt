/*
 * Decodes a single Double value and casts it to the route-shapes output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

val routeShapesDoubleDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetRouteShapesOutputType = { it: SingleValueDecodingContainer -> it.decode(Double::class) as MartaRouterV6.GetRouteShapesOutputType }
