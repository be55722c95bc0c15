/*
 * Decodes a single Long value and casts it to the route-shapes output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

val routeShapesLongDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetRouteShapesOutputType = { it: SingleValueDecodingContainer -> it.decode(Long::class) as MartaRouterV6.GetRouteShapesOutputType }
