/*
 * Decodes the next unkeyed element by passing the Headways class itself to the container, then
 * casts the result to Headways and returns it as Any.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetBusCancellationsOutputTypeCancellationsDecodeHeadways: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // General branch of the inlined generic decode, specialized for Headways
        return it.decode(MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations.Headways
    }
}
