/*
 * Decodes the routes output type directly from the single-value container and returns it.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

fun RoutesDecodeOutput(it: SingleValueDecodingContainer): MartaRouterV6.GetRoutesOutputType = it.decode(MartaRouterV6.GetRoutesOutputType::class) as MartaRouterV6.GetRoutesOutputType
