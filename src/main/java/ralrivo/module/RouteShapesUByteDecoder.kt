/*
 * Decodes a single UByte value and casts it to the route-shapes output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

val routeShapesUByteDecoder: (SingleValueDecodingContainer) -> MartaRouterV6.GetRouteShapesOutputType = { it: SingleValueDecodingContainer -> it.decode(UByte::class) as MartaRouterV6.GetRouteShapesOutputType }
