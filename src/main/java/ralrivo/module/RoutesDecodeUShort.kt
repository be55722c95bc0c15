/*
 * Reads a UShort from the container and casts it to the routes output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

fun RoutesDecodeUShort(it: SingleValueDecodingContainer): MartaRouterV6.GetRoutesOutputType = it.decode(UShort::class) as MartaRouterV6.GetRoutesOutputType
