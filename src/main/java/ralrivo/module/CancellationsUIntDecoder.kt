/*
 * Reads the next unkeyed element as UInt and casts it to Cancellations.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

val CancellationsUIntDecoder: (UnkeyedDecodingContainer) -> Any = { it: UnkeyedDecodingContainer -> it.decode(UInt::class) as MartaRouterV6.GetBusCancellationsOutputType.Cancellations }
