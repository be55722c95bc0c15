/*
 * Reads a String from the container and casts it to the routes output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

fun RoutesDecodeString(it: SingleValueDecodingContainer): MartaRouterV6.GetRoutesOutputType = it.decode(String::class) as MartaRouterV6.GetRoutesOutputType
