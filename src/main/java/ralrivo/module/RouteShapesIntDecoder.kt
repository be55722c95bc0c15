/*
 * Decodes a single Int value and casts it to the route-shapes output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

val routeShapesIntDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetRouteShapesOutputType = { it: SingleValueDecodingContainer -> it.decode(Int::class) as MartaRouterV6.GetRouteShapesOutputType }
