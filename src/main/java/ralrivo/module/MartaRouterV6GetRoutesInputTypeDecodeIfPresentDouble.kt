/*
 * Asks for one Double from the container and returns it as Any?, consuming exactly one element per
 * call.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

/**
 * No cast here, so whatever decode returns, null included, passes through unchanged.
 */
object MartaRouterV6GetRoutesInputTypeDecodeIfPresentDouble: (UnkeyedDecodingContainer) -> Any? {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any? = it.decode(Double::class) 
}
