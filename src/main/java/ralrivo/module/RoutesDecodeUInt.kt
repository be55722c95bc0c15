/*
 * Reads a UInt from the container and casts it to the routes output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

fun RoutesDecodeUInt(it: SingleValueDecodingContainer): MartaRouterV6.GetRoutesOutputType = it.decode(UInt::class) as MartaRouterV6.GetRoutesOutputType
