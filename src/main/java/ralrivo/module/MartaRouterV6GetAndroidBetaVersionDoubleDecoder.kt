/*
 * Reads one Double from a single-value container and casts it to GetAndroidBetaVersionOutputType;
 * a type mismatch throws.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object MartaRouterV6GetAndroidBetaVersionDoubleDecoder : (SingleValueDecodingContainer) -> Any? {
    override fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(Double::class) as MartaRouterV6.GetAndroidBetaVersionOutputType
}
