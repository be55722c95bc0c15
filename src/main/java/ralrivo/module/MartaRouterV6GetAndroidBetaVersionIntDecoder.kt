/*
 * Reads one Int from a single-value container and casts it to GetAndroidBetaVersionOutputType; a
 * type mismatch throws.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

internal object MartaRouterV6GetAndroidBetaVersionIntDecoder : (SingleValueDecodingContainer) -> Any? {
    override fun invoke(it: SingleValueDecodingContainer): Any? = it.decode(Int::class) as MartaRouterV6.GetAndroidBetaVersionOutputType
}
