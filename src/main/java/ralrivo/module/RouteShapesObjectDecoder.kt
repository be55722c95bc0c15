/*
 * Decodes the route-shapes output type itself from the container, so the cast targets the type
 * that was decoded.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

val routeShapesObjectDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetRouteShapesOutputType = { it: SingleValueDecodingContainer -> it.decode(MartaRouterV6.GetRouteShapesOutputType::class) as MartaRouterV6.GetRouteShapesOutputType }
