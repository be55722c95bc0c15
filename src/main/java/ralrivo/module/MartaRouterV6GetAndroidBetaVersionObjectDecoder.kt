/*
 * Decodes the single value directly as MartaRouterV6.GetAndroidBetaVersionOutputType, using that
 * type's own decoding instead of first reading a primitive value.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object MartaRouterV6GetAndroidBetaVersionObjectDecoder : (SingleValueDecodingContainer) -> Any? {
    override fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(MartaRouterV6.GetAndroidBetaVersionOutputType::class) as MartaRouterV6.GetAndroidBetaVersionOutputType
}
