/*
 * Reads one String from a single-value container and casts it to GetAndroidBetaVersionOutputType;
 * a type mismatch throws.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object MartaRouterV6GetAndroidBetaVersionStringDecoder : (SingleValueDecodingContainer) -> Any? {
    override fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(String::class) as MartaRouterV6.GetAndroidBetaVersionOutputType
}
