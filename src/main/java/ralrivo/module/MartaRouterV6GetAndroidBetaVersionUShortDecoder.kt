/*
 * Reads one UShort from a single-value container and casts it to GetAndroidBetaVersionOutputType;
 * a type mismatch throws.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object MartaRouterV6GetAndroidBetaVersionUShortDecoder : (SingleValueDecodingContainer) -> Any? {
    override fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(UShort::class) as MartaRouterV6.GetAndroidBetaVersionOutputType
}
