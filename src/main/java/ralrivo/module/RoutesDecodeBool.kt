/*
 * Reads a Boolean from the container and casts it to the routes output type.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

fun RoutesDecodeBool(it: SingleValueDecodingContainer): MartaRouterV6.GetRoutesOutputType = it.decode(Boolean::class) as MartaRouterV6.GetRoutesOutputType
