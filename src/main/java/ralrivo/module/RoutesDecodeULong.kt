/*
 * Reads a ULong from the container and casts it to the routes output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

fun RoutesDecodeULong(it: SingleValueDecodingContainer): MartaRouterV6.GetRoutesOutputType = it.decode(ULong::class) as MartaRouterV6.GetRoutesOutputType
